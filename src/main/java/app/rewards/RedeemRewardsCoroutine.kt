/*
 * Runs one redeem-rewards request as a LiveData block: it may first emit a cached StatuscodeResp,
 * then awaits repository.redeemRewards and routes the Result. Failures are written to
 * eventLiveData as status codes. Caching re-emits the stored response. Success emits the fresh
 * response and records a timestamp. Every cache and timestamp key combines prefKey with the
 * selected device language, so each language keeps its own entries.
 */
package app.rewards

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.RedeemRewardsReq
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.rewards.RewardsViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsMigration

/**
 * Implementing the suspend function type lets an instance be passed wherever a suspend
 * (LiveDataScope) -> Unit block is expected; invoke receives that scope as emitter.
 */
class RedeemRewardsCoroutine(
    private val prefKey: String?,
    private val request: RedeemRewardsReq,
    private val viewModel: RewardsViewModel,
    private val repository: ApiRepository
) : suspend (LiveDataScope<ApiDataModel<*, *>>) -> Unit {

    /**
     * While false, both the cache read before the call and the cache write after success are
     * skipped; the Caching branch does not check this flag.
     */
    private val useCache = false
    private val showLoading = true

    /**
     * If prefKey is null, nothing is read from or written to preferences.
     */
    override suspend fun invoke(emitter: LiveDataScope<ApiDataModel<*, *>>) {
        // Emit the cached response, if any, before calling the API
        if (useCache && prefKey != null) {
            val prefs = PrefsMigration.defaultPreferences
            // The language falls back to DEFAULT_LOCALE's string when the preference is absent or
            // getString returns null, so a missing language never leaves a null in the key.
            val uniqueCacheKey = CacheKeys.buildKey(viewModel.tag, prefKey, prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString())
            val cacheableData = if (prefs.contains(uniqueCacheKey)) {
                Gson().fromJson(prefs.getString(uniqueCacheKey, "{}"), StatuscodeResp::class.java) as StatuscodeResp
            } else null
            cacheableData?.let {
                val cacheableDataModel = ApiDataModel(request, it )
                emitter.emit(cacheableDataModel)
            }
        }
        val apiResponseResult = repository.redeemRewards(request)
        // Clears the loading flag once the call returns, whatever the outcome, before any result
        // is handled.
        if (showLoading) viewModel.statusLiveData.value = false
        when (apiResponseResult) {
            is Result.Failure -> { viewModel.eventLiveData.value = BaseViewModel.toStatusCode(apiResponseResult, prefKey) }
            is Result.ServerFailure -> { viewModel.eventLiveData.value = apiResponseResult.statusCode }
            is Result.Caching -> {
                // Emits nothing if prefKey is null or no entry has been stored under the built
                // key.
                if (prefKey != null) {
                    val prefs = PrefsMigration.defaultPreferences
                    val uniqueCacheKey = CacheKeys.buildKey(viewModel.tag, prefKey, prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString())
                    val cacheableData = if (prefs.contains(uniqueCacheKey)) {
                        Gson().fromJson(prefs.getString(uniqueCacheKey, "{}"), StatuscodeResp::class.java) as StatuscodeResp
                    } else null
                    cacheableData?.let {
                        val cacheableDataModel = ApiDataModel(request, it )
                        emitter.emit(cacheableDataModel)
                    }
                }
            }
            is Result.Success -> {
                // The fresh response is emitted before any preference writes, so observers get it
                // even if storing fails.
                emitter.emit(ApiDataModel(request = request, response = apiResponseResult.value))
                if (prefKey != null) {
                    val editor = PrefsMigration.defaultPreferences.edit()
                    val prefs = PrefsMigration.defaultPreferences
                    // Built with composeKey and "lastTs" rather than the view model tag, and
                    // written even while useCache is false.
                    val uniqueKey = CacheKeys.composeKey("lastTs", prefKey, prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString())
                    CacheKeys.saveTimestamp(editor, uniqueKey)
                }
                if (useCache && prefKey != null) {
                    val editor = PrefsMigration.defaultPreferences.edit()
                    val prefs = PrefsMigration.defaultPreferences
                    val uniqueCacheKey = CacheKeys.buildKey(viewModel.tag, prefKey, prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString())
                    CacheKeys.cacheSuccess(apiResponseResult, Gson(), editor, uniqueCacheKey)
                }
            }
        }
        // Runs after every branch, including failures, and cancels whatever job viewModel.jobs
        // holds for this prefKey.
        viewModel.jobs[prefKey]?.cancel()
    }
}
