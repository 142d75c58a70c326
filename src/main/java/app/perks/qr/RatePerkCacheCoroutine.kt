/*
 * Serves a rate-perk request through a cache-then-network flow that emits into LiveData.
 * ratePerkCacheCoroutine can first emit a response stored in SharedPreferences under a key built
 * from the view model tag, the request key and the selected language. It then runs the request
 * block and, depending on the result, emits cached or fresh data, stores a timestamp and the
 * response, or posts a status to the view model's event LiveData. retrieve reads those stored
 * values back as typed objects.
 */
package app.perks.qr

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.perk.rate.RatePerkReq
import com.gardelia.korek.apis.models.perk.rate.RatePerkRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.prefs.PrefsMigration
import java.util.Date

private const val SELECTED_LANGUAGE_KEY = "com.gardelia.korek.pref_device_language_selected"

// Language the cache keys are scoped to; falls back to the default locale.
private fun selectedLanguage(): String =
    PrefsMigration.setupPrefsRef.getString(SELECTED_LANGUAGE_KEY, PrefsMigration.defaultLocale.toString())
        ?: PrefsMigration.defaultLocale.toString()

// Reads a value of type T stored under the given preferences key.
private inline fun <reified T : Any> SharedPreferences.retrieve(prefsKey: String): T? {
    // Chooses by the reified class; Int, Boolean, Float and Long return their defaults (-1, false,
    // -1f, -1L) when the key is absent, while String, Date, IntArray and other types return null.
    return when (T::class) {
        String::class -> getString(prefsKey, null) as T?
        Int::class -> getInt(prefsKey, -1) as T
        Boolean::class -> getBoolean(prefsKey, false) as T
        Float::class -> getFloat(prefsKey, -1f) as T
        Long::class -> getLong(prefsKey, -1L) as T
        Date::class -> {
            if (contains(prefsKey))
                Date(getLong(prefsKey, -1L)) as T
            else null
        }

        IntArray::class -> {
            if (contains(prefsKey)) {
                // Stored as comma-separated text, so "3,7" gives [3, 7]; an element that isn't an
                // integer makes toInt throw.
                val intArr: IntArray? = getString(prefsKey, null)
                    ?.split(",")
                    ?.map { it.toInt() }
                    ?.toIntArray()

                intArr as T
            } else null
        }
        else -> {
            if (contains(prefsKey))
                // Any other type, RatePerkRsp included, is parsed from stored JSON with Gson.
                Gson().fromJson(getString(prefsKey, "{}"), T::class.java) as T
            else null
        }
    }
}

internal suspend fun ratePerkCacheCoroutine(
    collector: LiveDataScope<ApiDataModel<*, RatePerkRsp>>,
    includeCacheMechanism: Boolean,
    key: String?,
    block: suspend (RatePerkReq) -> Result<RatePerkRsp>,
    pojo: RatePerkReq,
    showProgress: Boolean,
    viewModel: BaseViewModel
) {
    // The cached copy goes out before the network call, so observers may receive two emissions.
    if (includeCacheMechanism && key != null) {
        val cachedResponse: RatePerkRsp? = PrefsMigration.setupPrefsRef.retrieve(
            CacheKeys.cacheKey(viewModel.tag, key, selectedLanguage())
        )

        if (cachedResponse != null)
            collector.emit(ApiDataModel(pojo, cachedResponse))
    }

    val responseState = block(pojo)
    // Progress is cleared once block returns, whatever the outcome.
    if (showProgress)
        viewModel.statusLiveData.value = false

    when (responseState) {
        is Result.Caching -> {
            // Reads the cache even when includeCacheMechanism is false.
            if (key != null) {
                val cachedResponse: RatePerkRsp? = PrefsMigration.setupPrefsRef.retrieve(
                    CacheKeys.cacheKey(viewModel.tag, key, selectedLanguage())
                )

                if (cachedResponse != null)
                    collector.emit(ApiDataModel(pojo, cachedResponse))
            }
        }
        is Result.Success -> {
            collector.emit(ApiDataModel(pojo, responseState.value))
            // Remember when this key was last refreshed from the server.
            if (key != null)
                // Written for any non-null key, independent of includeCacheMechanism.
                CacheKeys.putTimestamp(
                    PrefsMigration.setupPrefsRef.edit(),
                    CacheKeys.timestampKey("lastTs", key, selectedLanguage())
                )
            if (includeCacheMechanism && key != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                val cacheKey = CacheKeys.cacheKey(viewModel.tag, key, selectedLanguage())
                CacheKeys.saveResponse(responseState, Gson(), editor, cacheKey)
            }
        }
        is Result.Failure -> {
            viewModel.eventLiveData.value = BaseViewModel.toStatusCode(responseState, key)
        }
        is Result.ServerFailure -> {
            viewModel.eventLiveData.value = responseState.statusCode
        }
    }
    // Runs after every result branch, cancelling the job registered under this key.
    viewModel.jobs[key]?.cancel()
}
