/*
 * Sends one loyalty-bundle purchase request and routes its outcome. A success is emitted to the
 * LiveData collector as an ApiDataModel paired with the original request, and failures are posted
 * as status codes on the view model's eventLiveData. Preferences supply the selected language,
 * which is part of every key built here for the last-fetch timestamp and for cached responses. The
 * run always ends by cancelling the view model's job stored under the cache key.
 */
package app.blue.page

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.initBlueData.BuyLoyaltyBundleReq
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

class BuyLoyaltyBundleJob(
    private val cacheKey: String?,
    private val request: BuyLoyaltyBundleReq,
    private val viewModel: BaseViewModel,
    private val repository: ApiRepository,
) {
    private val saveToCache = false
    private val showLoading = true

    /**
     * The loading flag is cleared as soon as the repository call returns, before the result is
     * examined, so it is cleared for failures as well as successes.
     */
    suspend fun run(collector: LiveDataScope<ApiDataModel<*, Any?>>) {
        val prefs = PrefsMigration.setupPrefsRef
        if (saveToCache && cacheKey != null) {
            cachedStatus(prefs, cacheKey)?.let { collector.emit(ApiDataModel(request, it)) }
        }
        val result = repository.buyLoyaltyBundle(request)
        if (showLoading) viewModel.statusLiveData.postValue(false)
        when (result) {
            is Result.Failure -> viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
            is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
            is Result.Success -> {
                collector.emit(ApiDataModel(request, result.value))
                // Remember when this response was last fetched
                cacheKey?.let {
                    // The timestamp key combines "lastTs", the cache key and the language, so each
                    // language keeps its own last-fetch time, for example "lastTs" with "bundle"
                    // under two languages gives two separate entries.
                    CacheKeys.commitTimestamp(prefs.edit(), CacheKeys.buildLastTsKey("lastTs", it, languageOf(prefs)))
                }
                if (saveToCache && cacheKey != null) {
                    CacheKeys.cacheResult(result, Gson(), prefs.edit(), CacheKeys.buildKey(viewModel.tag, cacheKey, languageOf(prefs)))
                }
            }
            is Result.Caching -> {
                // A Caching result emits the stored StatuscodeResp only if the language-specific
                // key exists in preferences, and otherwise emits nothing.
                if (cacheKey != null) {
                    cachedStatus(prefs, cacheKey)?.let { collector.emit(ApiDataModel(request, it)) }
                }
            }
        }
        // This runs after every branch and cancels whatever job viewModel.jobs holds under
        // cacheKey, if there is one.
        viewModel.jobs[cacheKey]?.cancel()
    }

    /**
     * The language falls back to the default locale's string when the preference is missing.
     */
    private fun languageOf(prefs: SharedPreferences) =
        prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())
            ?: PrefsMigration.DEFAULT_LOCALE.toString()

    private fun cachedStatus(prefs: SharedPreferences, key: String): StatuscodeResp? {
        val fullKey = CacheKeys.buildKey(viewModel.tag, key, languageOf(prefs))
        return if (prefs.contains(fullKey)) Gson().fromJson(prefs.getString(fullKey, "{}"), StatuscodeResp::class.java)!! else null
    }
}
