/*
 * Runs one stop-renewal request and turns its outcome into LiveData output. The load extension is
 * called inside a LiveData builder: it calls the repository, clears the view model's loading flag,
 * then either emits the request paired with its response or pushes a status code to the view
 * model's event LiveData. After a success with a request key, it stores a timestamp keyed by
 * request and language. Finally it cancels the view-model job registered under the same key.
 */
package offerdetails

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.StopRenewalReq
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.prefs.PrefsMigration
import app.network.ApiRepository

internal class StopRenewalLoader(
    private val requestKey: String?,
    private val request: StopRenewalReq,
    private val viewModel: BaseViewModel,
    private val repository: ApiRepository
) {

    /**
     * Gates both the early cached emit and the post-success save; while false, neither block runs.
     */
    private val skipCache = false
    private val showLoading = true

    /**
     * Being an extension on LiveDataScope lets it call emit directly, so it must run inside a
     * liveData builder.
     */
    suspend fun LiveDataScope<ApiDataModel<*, Any>>.load() {

        if (skipCache && requestKey != null) {
            val cachedData = CacheKeys.getCachedResult<StatuscodeResp>(
                tag = viewModel.tag,
                requestKey = requestKey
            )
            cachedData?.let { emit(ApiDataModel(request, it)) }
        }

        val result = repository.stopRenewal(request)

        // Runs only after the request returns, whatever the result type.
        if (showLoading) {
            // Setting value directly, rather than posting it, requires the main thread.
            viewModel.statusLiveData.value = false
        }

        when (result) {

            is Result.Failure -> {
                viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, requestKey)
            }

            is Result.Caching -> {
                // Without a request key there is nothing to look the cache up by, so this branch
                // then emits nothing.
                if (requestKey != null) {
                    CacheKeys.getCachedResult<StatuscodeResp>(
                        tag = viewModel.tag,
                        requestKey = requestKey
                    )?.let { emit(ApiDataModel(request, it)) }
                }
            }

            is Result.ServerFailure -> {
                viewModel.eventLiveData.value = result.statusCode
            }

            is Result.Success -> {
                emit(ApiDataModel(request, result.value))
            }
        }

        if (result is Result.Success && requestKey != null) {
            PrefsMigration.setupPrefs.edit().apply {
                // Falls back to the device locale when no language was selected
                val language = PrefsMigration.setupPrefs.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.locale.toString()
                ) ?: PrefsMigration.locale.toString()
                // The key combines "lastTs", the request key and the language, so each language
                // keeps its own timestamp.
                CacheKeys.putTimestamp(this, CacheKeys.requestKey("lastTs", requestKey, language))
            }
        }

        if (result is Result.Success && skipCache && requestKey != null) {
            PrefsMigration.setupPrefs.edit().apply {
                val tag = viewModel.tag
                val language = PrefsMigration.setupPrefs.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.locale.toString()
                ) ?: PrefsMigration.locale.toString()
                // The cache key also includes the view model's tag, so the same request saved from
                // different view models gets separate entries.
                val key = CacheKeys.cacheKey(tag, requestKey, language)
                CacheKeys.saveResult(result = result, gson = Gson(), editor = this, requestKey = key)
            }
        }

        // Uses the same requestKey as the lookups above; a null key looks up the null entry.
        viewModel.jobs[requestKey]?.cancel()
    }
}
