/*
 * Requests the draw list, then posts the outcome: an error code to the view model's event stream,
 * a fresh response to the supplied LiveData, or a stored copy of the response. A successful
 * response also records a "lastTs" entry for the cache key and writes the response as JSON to the
 * setup preferences. The "Caching" result reads that stored JSON back under a key built from the
 * view model tag, cache key and selected language. When handling ends, any job registered in the
 * view model under the cache key is cancelled.
 */
package app.draw.fetch

import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.draw.list.draw_list.DrawListReq
import com.gardelia.korek.apis.models.draw.list.draw_list.DrawListRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import java.util.Date

class DrawListFetch(
    private val liveData: MutableLiveData<ApiDataModel<*, DrawListRsp>>,
    private val request: DrawListReq,
    private val vm: BaseViewModel,
    private val cacheKey: String?,
    private val repo: ApiRepository,
    private val cacheEnabled: Boolean
) {
    /**
     * Fixed at true, so the success branch stores the response whatever cacheEnabled is.
     */
    private val saveToCache = true

    suspend fun fetch() {
        val result = repo.drawList(request)

        // Runs before the branch, so the status flag is cleared for every outcome, but only when
        // cacheEnabled is set.
        if (cacheEnabled) vm.statusLiveData.postValue(false)
        when (result) {
            is Result.Failure -> {
                vm.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
            }
            is Result.ServerFailure -> {
                vm.eventLiveData.postValue(result.statusCode)
            }
            is Result.Success -> {
                // The false third argument is passed for fresh network data and for data read from
                // the cache alike.
                liveData.postValue(ApiDataModel(request, result.value, false))
                if (cacheKey != null)
                    // The language is part of the entry, so each language keeps its own timestamp.
                    CacheKeys.saveEntry(
                        PrefsMigration.setupPrefsRef.edit(),
                        CacheKeys.buildEntry("lastTs", cacheKey, getSelectedLanguage())
                    )
                if (saveToCache)
                    CacheKeys.cacheResult(
                        result,
                        Gson(),
                        PrefsMigration.setupPrefsRef.edit(),
                        CacheKeys.buildKey(vm.tag, cacheKey, getSelectedLanguage())
                    )
            }
            is Result.Caching -> {
                // Without a cache key no storage key can be built, so nothing is posted in this
                // case.
                if (cacheKey != null) {
                    val prefs = PrefsMigration.setupPrefsRef
                    val cached = readCached(
                        prefs,
                        CacheKeys.buildKey(vm.tag, cacheKey, getSelectedLanguage()),
                        DrawListRsp::class
                    )
                    if (cached != null) {
                        // The cast holds because DrawListRsp takes the JSON branch of readCached,
                        // which gives either the parsed object or null when the key is missing.
                        liveData.postValue(ApiDataModel(request, cached as DrawListRsp, false))
                    }
                }
            }
        }

        // Runs after every branch, once the result has been posted or the error reported.
        vm.jobs[cacheKey]?.cancel()
    }

    // Language chosen by the user, falling back to the device locale.
    private fun getSelectedLanguage(): String =
        PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.defaultLocale.toString()
        ) ?: PrefsMigration.defaultLocale.toString()

    // Reads a stored value of the given type; objects are stored as JSON.
    private fun readCached(
        prefs: android.content.SharedPreferences,
        key: String,
        type: kotlin.reflect.KClass<*>
    ): Any? = when (type) {
        // Primitive branches return a default such as -1 or false when the key is missing, never
        // null, so a null check cannot tell absence from a stored value.
        Int::class     -> prefs.getInt(key, -1)
        Boolean::class -> prefs.getBoolean(key, false)
        Long::class    -> prefs.getLong(key, -1L)
        Float::class   -> prefs.getFloat(key, -1f)
        String::class  -> prefs.getString(key, null)
        Date::class    -> if (prefs.contains(key)) Date(prefs.getLong(key, -1)) else null
        IntArray::class -> {
            if (prefs.contains(key))
                // "3,5,8" becomes [3, 5, 8]; a piece that is not an integer makes toInt throw
                // NumberFormatException.
                prefs.getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray()
            else null
        }
        else -> if (prefs.contains(key)) Gson().fromJson(prefs.getString(key, "{}"), type.java) else null
    }
}
