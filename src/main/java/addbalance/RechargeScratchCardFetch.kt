/*
 * Calls rechargeScratchCard and emits each usable response to the LiveDataScope as an ApiDataModel
 * pairing it with the request. A failure or server failure sets eventLiveData instead. A success
 * also saves a "lastTs" timestamp for the apiKey, and a Caching result re-reads a stored
 * StatuscodeResp. Every path ends by cancelling the job kept under apiKey.
 */
package addbalance

import androidx.lifecycle.LiveDataScope
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.cache.CacheKeys

suspend fun BaseViewModel.rechargeScratchCardFetch(
    collector: LiveDataScope<Any?>, apiKey: String?,
    request: RechargeScratchCardReq,
     viewModel: BaseViewModel,
    repository: ApiRepository
) {

    // With useCaching false, the pre-call cache read and the post-success save are off; only the
    // Caching branch reads stored data.
    val useCaching = false
    // With showLoader true, each branch below sets statusLiveData back to false.
    val showLoader = true


    // A cached value would be emitted before the network call, so a collector could receive two
    // emissions.
    if (useCaching && apiKey != null) {
        CacheKeys.read<StatuscodeResp>(
            PrefsMigration.setupPrefsRef,
            CacheKeys.buildCacheKey(viewModel.tag.toString(), apiKey, CacheKeys.currentLangSuffix())
        )?.let {
            collector.emit(
                ApiDataModel(
                    request, it
                )
            )
        }
    }
    when (val result = repository.rechargeScratchCard(request)) {
        is Result.Failure -> {
            if (showLoader) viewModel.statusLiveData.value = false
            viewModel.eventLiveData.value =
                BaseViewModel.toStatusCode(result, apiKey)
        }

        is Result.ServerFailure -> {
            if (showLoader) viewModel.statusLiveData.value = false
            viewModel.eventLiveData.value = result.statusCode
        }

        is Result.Success -> {
            if (showLoader) viewModel.statusLiveData.value = false
            collector.emit(ApiDataModel(request, result.value))
            apiKey?.let {
                // The timestamp is written whenever apiKey is non-null, whatever useCaching says.
                // Its key uses "lastTs" instead of the view model tag.
                CacheKeys.saveTimestamp(
                    PrefsMigration.setupPrefsRef.edit(),
                    CacheKeys.buildTimestampKey("lastTs", apiKey, CacheKeys.currentLangSuffix())
                )
            }
            if (useCaching && apiKey != null) {
                CacheKeys.saveResult(
                    result,
                    Gson(),
                    PrefsMigration.setupPrefsRef.edit(),
                    CacheKeys.buildCacheKey(viewModel.tag.toString(), apiKey, CacheKeys.currentLangSuffix())
                )
            }
        }


        is Result.Caching -> {
            if (showLoader) viewModel.statusLiveData.value = false
            if (apiKey != null) {
                // This reads with the same key that the save above builds: tag, apiKey and the
                // current language suffix. Nothing is emitted when no entry is found.
                CacheKeys.read<StatuscodeResp>(
                    PrefsMigration.setupPrefsRef,
                    CacheKeys.buildCacheKey(viewModel.tag.toString(), apiKey, CacheKeys.currentLangSuffix())
                )?.let {
                    collector.emit(ApiDataModel(request, it))
                }
            }
        }


    }

    // This runs after every branch, failures included, and it looks the job up by apiKey even when
    // apiKey is null.
    viewModel.jobs[apiKey]?.cancel()

}
