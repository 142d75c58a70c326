/*
 * Requests a scratch-card recharge through the repository and delivers the outcome to a LiveData
 * collector and to the home view model. Preference keys combine the view model tag, the cache key
 * and the selected device language, so stored responses are kept per language. After the result is
 * handled, the job stored under the cache key is cancelled.
 */
package app.offers4

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys.buildKey
import app.cache.CacheKeys.saveKey
import app.cache.CacheKeys.saveResult
import app.cache.CacheKeys.timestampKey
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.homePage.HomeViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsMigration.DEFAULT_LOCALE
import app.prefs.PrefsMigration.setupPrefsRef

// Emits the scratch-card recharge result and keeps its preference cache up to date.
class RechargeScratchCardCoroutine(
    private val cacheKey: String?,
    private val request: RechargeScratchCardReq,
    private val viewModel: HomeViewModel,
    private val repository: ApiRepository
) {
    /**
     * While this is false, both the emit before the request and the saving of a successful result
     * are skipped.
     */
    private val cacheEnabled = false
    private val dismissLoading = true

    suspend fun invoke(collector: LiveDataScope<ApiDataModel<*, Any?>>) {
        if (cacheEnabled && cacheKey != null) {
            cachedResponse(cacheKey)?.let {
                collector.emit(ApiDataModel(request, it))
            }
        }
        val result = repository.rechargeScratchCard(request)
        if (dismissLoading) viewModel.statusLiveData.value = false
        // A Caching result re-reads preferences and emits only if an entry exists for the current
        // language.
        when (result) {
            is Result.Failure -> viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, cacheKey)
            is Result.ServerFailure -> viewModel.eventLiveData.value = result.statusCode
            is Result.Caching -> cacheKey?.let {
                cachedResponse(cacheKey)?.let{ resp ->
                    collector.emit(ApiDataModel(request, resp))
                }
            }
            is Result.Success -> {
                collector.emit(ApiDataModel(request, result.value))
                cacheKey?.let {
                    // The timestamp is saved whenever a cache key is present, even while
                    // cacheEnabled is false.
                    saveKey(setupPrefsRef.edit(), timestampKey("lastTs", cacheKey, currentLanguage()))
                    if (cacheEnabled) {
                        setupPrefsRef.edit().also {
                            saveResult(result, Gson(), it, buildKey(viewModel.tag, cacheKey, currentLanguage()))
                        }
                    }
                }
            }
        }

        // Runs after every branch, including the failure branches.
        viewModel.jobs[cacheKey]?.cancel()
    }

    /**
     * Falls back to DEFAULT_LOCALE's string both as the preference default and when the stored
     * value is null.
     */
    private fun currentLanguage(): String =
        setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", DEFAULT_LOCALE.toString())
            ?: DEFAULT_LOCALE.toString()

    /**
     * Returns null when there is no entry for the language-specific key; otherwise the stored JSON
     * is parsed into a StatuscodeResp.
     */
    private fun cachedResponse(cacheKey: String): StatuscodeResp? {
        return setupPrefsRef.run {
            val key = buildKey(viewModel.tag, cacheKey, currentLanguage())
            if (contains(key)) {
                Gson().fromJson(getString(key, "{}"), StatuscodeResp::class.java)
            } else null
        }
    }
}
