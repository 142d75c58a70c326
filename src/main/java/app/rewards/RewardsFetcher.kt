/*
 * Loads rewards into a LiveData scope, first emitting a cached snapshot stored as JSON in
 * preferences when a cache key is given, then acting on the repository result. Success emits the
 * live response and stores a timestamp and the JSON cache. Failures only post a status code to the
 * view model's event LiveData, and a caching result re-emits the stored snapshot.
 */
package app.rewards

import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.rewards.RewardsReq
import com.gardelia.korek.apis.models.rewards.RewardsRsp
import com.gardelia.korek.mainPage.otherFragments.rewards.RewardsViewModel
import com.google.gson.Gson
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration.DEFAULT_LOCALE
import app.prefs.PrefsMigration.prefs

/**
 * Loads the rewards for a cache key: emits a cached snapshot first (when available),
 * then the live result, records a last-loaded timestamp and caches the live result.
 */
class RewardsFetcher(
    private val cacheKey: String?,
    private val request: RewardsReq,
    private val viewModel: RewardsViewModel,
    private val repository: ApiRepository,
) {
    /**
     * Both flags are always true, so the cache key alone decides whether the cache is read and
     * written.
     */
    private val useCache = true
    private val showLoading = true

    suspend fun LiveDataScope<ApiDataModel<*, RewardsRsp>>.fetch() {
        load()

        // This runs only after load returns, so the job registered under this cache key is
        // cancelled once all emissions are done.
        val job = viewModel.jobs[cacheKey]
        job?.cancel()
    }

    private suspend fun LiveDataScope<ApiDataModel<*, RewardsRsp>>.load() {
        if (useCache && cacheKey != null)
            readCache(cacheKey)?.let { emit(ApiDataModel(request, it)) }

        val result = repository.fetchRewards(request)
        // Loading is cleared before the result is inspected, so it ends on every outcome, failures
        // included.
        if (showLoading) viewModel.loadingState.value = false

        when (result) {
            is Result.Failure -> {
                viewModel.eventLiveData.value = viewModel.toStatusCode(result, cacheKey)
                // Returning here skips the timestamp and cache writes below, so a failed load
                // leaves the previous cache intact.
                return
            }
            is Result.ServerFailure ->  {
                viewModel.eventLiveData.value = result.statusCode
                return
            }
            is Result.Success ->  {
                emit(ApiDataModel(request, result.value))
            }
            is Result.Caching -> {
                cacheKey?.let { readCache(it)?.let { cache ->  emit(ApiDataModel(request, cache)) } }
                return
            }
        }

        if (cacheKey != null)
            CacheKeys.writeTimestamp(prefs.edit(), CacheKeys.buildTimestampKey("lastTs", cacheKey, languageSuffix()))
        if (useCache && cacheKey != null)
            // The cast holds because every non-success branch has already returned.
            CacheKeys.writeResult(result as Result.Success, Gson(), prefs.edit(), CacheKeys.buildKey(viewModel.tag, cacheKey, languageSuffix()))
    }

    private fun languageSuffix(): String =
        prefs.getString("com.gardelia.korek.pref_device_language_selected", DEFAULT_LOCALE.toString()) ?: DEFAULT_LOCALE.toString()

    // Cached responses are stored as JSON under a key built from the view model tag, cache key and language.
    private fun readCache(key: String): RewardsRsp? {
        val storageKey = CacheKeys.buildKey(viewModel.tag, key, languageSuffix())
        // A missing entry yields null, so the caller emits nothing instead of parsing a default.
        if (!prefs.contains(storageKey)) return null
        return Gson().fromJson(prefs.getString(storageKey, "{}"), RewardsRsp::class.java) as RewardsRsp
    }
}
