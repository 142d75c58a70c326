/*
 * Emits an eSIM wallet-payment response into a LiveData scope, optionally sending a cached copy
 * first and then the result of the given fetcher. Every cache key combines the view model's tag,
 * the caller's key and the selected device language from PrefsMigration.setupPrefs, so each
 * language has its own entries. A successful result is emitted, its timestamp is recorded and it
 * is cached; failures go to the view model's event LiveData instead. A private reified reader
 * decodes stored preferences by type and uses Gson for other types.
 */
package app.esim2

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.nasswallet.ESimPayNassWalletReq
import com.gardelia.korek.apis.models.esim.nasswallet.ESimPayNassWalletRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimViewModel
import app.prefs.PrefsMigration
import java.util.Date
import com.google.gson.Gson

suspend fun LiveDataScope<ApiDataModel<*, ESimPayNassWalletRsp>>.purchaseCacheFetch(
    cacheKey: String?,
    useCache: Boolean,
    showLoading: Boolean,
    fetcher: suspend (ESimPayNassWalletReq) -> Result<ESimPayNassWalletRsp>,
    request: ESimPayNassWalletReq,
    viewModel: PurchasesESimViewModel,
) {
    // Read cache
    if (useCache && cacheKey != null) {
        // The cache is read before the fetch, so observers may get two emissions: the cached copy
        // now and the fresh one later.
        val cached =
            PrefsMigration.setupPrefs.readCached<ESimPayNassWalletRsp>(
                CacheKeys.buildDataKey(
                    viewModel.tag,
                    cacheKey,
                    PrefsMigration.setupPrefs
                        .getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            PrefsMigration.defaultLocal.toString(),
                        ) ?: PrefsMigration.defaultLocal.toString(),
                ),
            )
        if (cached != null) emit(ApiDataModel(request, cached))
    }

    // fetch

    val res = fetcher(request)

    // This runs after the fetch whatever its outcome, so the loading flag is cleared on failure as
    // well as on success.
    if (showLoading) viewModel.statusLiveData.postValue(false)

    when (res) {
        is Result.Failure -> {
            // A client-side failure is turned into a status code with the cache key, and nothing
            // is emitted.
            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(res, cacheKey))
        }

        is Result.ServerFailure -> {
            // A server failure posts its own status code without conversion.
            viewModel.eventLiveData.postValue(res.statusCode)
        }

        is Result.Success -> {
            val data = res.value

            emit(ApiDataModel(request, data))

            // Record last updated ts
            if (cacheKey != null) {
                // The timestamp is recorded whenever a key exists, even with useCache off, and its
                // meta key leaves out the view model's tag.
                CacheKeys.recordTimestamp(
                    PrefsMigration.setupPrefs.edit(),
                    CacheKeys.buildMetaKey(
                        "lastTs",
                        cacheKey,
                        PrefsMigration.setupPrefs
                            .getString(
                                "com.gardelia.korek.pref_device_language_selected",
                                PrefsMigration.defaultLocal.toString(),
                            ) ?: PrefsMigration.defaultLocal.toString(),
                    ),
                )
            }

            // Update cache
            if (useCache && cacheKey != null) {
                val editor = PrefsMigration.setupPrefs.edit()
                val key =
                    CacheKeys.buildDataKey(
                        viewModel.tag,
                        cacheKey,
                        PrefsMigration.setupPrefs
                            .getString(
                                "com.gardelia.korek.pref_device_language_selected",
                                PrefsMigration.defaultLocal.toString(),
                            ) ?: PrefsMigration.defaultLocal.toString(),
                    )
                // The save uses the same key as the read at the top, so the next call with
                // useCache finds this response.
                CacheKeys.saveSuccess(res, Gson(), editor, key)
            }
        }

        is Result.Caching -> {
            // Only the key is checked here, not useCache, so a Caching result can emit a stored
            // copy even when caching was off for this call.
            if (cacheKey != null) {
                val cached =
                    PrefsMigration.setupPrefs.readCached<ESimPayNassWalletRsp>(
                        CacheKeys.buildDataKey(
                            viewModel.tag,
                            cacheKey,
                            PrefsMigration.setupPrefs
                                .getString(
                                    "com.gardelia.korek.pref_device_language_selected",
                                    PrefsMigration.defaultLocal.toString(),
                                ) ?: PrefsMigration.defaultLocal.toString(),
                        ),
                    )
                if (cached != null) emit(ApiDataModel(request, cached))
            }
        }
    }

    // The job stored under this cache key is cancelled once every outcome has been handled.
    viewModel.jobs[cacheKey]?.cancel()
}

// Reads a cached value of type T; unknown types are stored as JSON.
private inline fun <reified T> SharedPreferences.readCached(key: String): T? =
    when (T::class) {
        // Int, Boolean, Float and Long return a default such as -1 or false when the key is
        // absent, never null. String, Date, IntArray and the Gson branch return null instead.
        String::class -> getString(key, null) as T?
        Int::class -> getInt(key, -1) as T?
        Boolean::class -> getBoolean(key, false) as T?
        Float::class -> getFloat(key, -1.0f) as T?
        Long::class -> getLong(key, -1L) as T?
        Date::class -> if (contains(key)) Date(getLong(key, -1L)) as T? else null
        IntArray::class ->
            if (contains(key)) {
                // The array is stored as a comma-separated string, so "1,2,3" becomes [1, 2, 3]. A
                // part that is not a number throws NumberFormatException.
                getString(key, null)?.split(",")?.map { it.toInt() }?.toIntArray() as T
            } else {
                null
            }
        else ->
            if (contains(key)) {
                // Response types such as ESimPayNassWalletRsp reach this branch and are decoded
                // from stored JSON into T's class.
                Gson().fromJson(getString(key, "{}"), T::class.java) as T
            } else {
                null
            }
    }
