/*
 * Sends a reward redemption request and reports the outcome to the view model and a LiveData
 * scope. A success emits the response paired with the request and records a per-language timestamp
 * under cacheName. Server and other failures post status codes to eventLiveData, and a Caching
 * result replays the stored StatuscodeResp. With useCache fixed at false, no cached value is
 * emitted before the call and no result is stored after it.
 */
package app.blue.page

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.RedeemRewardsReq
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.bluePage.BlueViewModel
import com.google.gson.Gson

class RedeemRewardsCoroutine(
    private val cacheName: String?,
    private val request: RedeemRewardsReq,
    model: BlueViewModel,
    private val repository: ApiRepository
) {
    private val viewModel: BaseViewModel = model
    private val showLoader: Boolean = true
    private val useCache: Boolean = false

    suspend operator fun invoke(out: LiveDataScope<ApiDataModel<*, Any>>) {
        load(out)
        // This runs only after load returns, so every emit and post happens before the registered
        // job is cancelled.
        viewModel.jobs[cacheName]?.cancel()
    }

    private suspend fun load(out: LiveDataScope<ApiDataModel<*, Any>>) {
        if (useCache && cacheName != null) {
            readCache(cacheName)?.let {
                out.emit(ApiDataModel(request, it))
            }
        }
        val result = repository.redeemRewards(request)
        // Posted before branching, so the loader is hidden however the call ends.
        if (showLoader) viewModel.statusLiveData.postValue(false)
        when (result) {
            is Result.Success -> {
                out.emit(ApiDataModel(request, result.value))
                if (cacheName != null) {
                    // The key combines lastTs, cacheName and the current language, so each
                    // language keeps its own timestamp.
                    CacheKeys.storeTimestamp(
                        PrefsMigration.setupPrefsRef.edit(),
                        CacheKeys.prefixedKey("lastTs", cacheName, currentLanguage())
                    )
                }
                if (useCache && cacheName != null) {
                    CacheKeys.storeResult(
                        result, Gson(), PrefsMigration.setupPrefsRef.edit(),
                        CacheKeys.cacheKey(viewModel.tag, cacheName, currentLanguage())
                    )
                }
            }

            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(result.statusCode)
            }

            is Result.Failure -> {
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheName))
            }

            is Result.Caching -> {
                if (cacheName != null) {
                    readCache(cacheName)?.let {
                        out.emit(ApiDataModel(request, it))
                    }
                }
            }
        }
    }

    /**
     * Builds the same tag, name and language key that storeResult writes to, and returns null when
     * that key is absent.
     */
    private fun readCache(cacheName: String): StatuscodeResp? {
        val prefs = PrefsMigration.setupPrefsRef
        val key = CacheKeys.cacheKey(viewModel.tag, cacheName, currentLanguage())
        return if (prefs.contains(key)) Gson().fromJson(
            prefs.getString(key, "{}"), StatuscodeResp::class.java
        ) as StatuscodeResp else null
    }

    /**
     * Falls back to the default locale both when the preference is missing and when getString
     * yields null.
     */
    private fun currentLanguage(): String {
        return PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.DEFAULT_LOCALE.toString()
        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
    }
}
