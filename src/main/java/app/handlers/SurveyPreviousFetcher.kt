/*
 * Runs one survey-previous request and routes its outcome into LiveData and the shared preferences
 * cache. fetch calls the block with the request, clears the loading flag if asked, then handles
 * each Result kind: success publishes and stores the response, caching reads the stored copy back,
 * and both failure kinds send a status to eventLiveData. It ends by cancelling the job kept under
 * the cache key, the one SurveyPreviousLauncher adds to the coroutine context before calling
 * fetch.
 */
package app.handlers

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import app.prefs.PrefsMigration
import app.cache.forCache
import app.cache.forLastTime
import app.cache.getObject as getObjectFromCache
import app.cache.putObjectToCache
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousReq
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousRsp
import com.gardelia.korek.base.BaseViewModel
import java.util.Date

class SurveyPreviousFetcher(
    private val block: suspend (Any?) -> Any?,
    private val liveData: MutableLiveData<ApiDataModel<*, Any?>>,
    private val request: SurveyPreviousReq,
    private val viewModel: BaseViewModel,
    private val cacheKey: String?,
    private val showLoading: Boolean,
    private val saveToCache: Boolean = true
) {
    suspend fun fetch() {
        // The cast checks only that a Result came back; its payload type is not checked here.
        @Suppress("UNCHECKED_CAST")
        val result = block(request) as Result<SurveyPreviousRsp>

        // Loading
        if (showLoading) viewModel.statusLiveData.value = false

        when (result) {
            is Result.Failure -> {
                // General Failure
                viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, cacheKey)
            }
            is Result.Success -> {
                // Success
                liveData.value = ApiDataModel(request, result.value, false) // Set value received from network
                // The fetch time is written under forLastTime(cacheKey) only when a key exists.
                cacheKey?.run {
                    PrefsMigration.setupPrefsRef.edit {
                        putLong(
                            forLastTime(this@run),
                            Date().time
                        )
                    } // Save latest fetched timestamp in cache
                }
                // The whole Result is stored under forCache(tag, cacheKey), the same key the
                // Caching branch reads back.
                if (saveToCache) {
                    PrefsMigration.setupPrefsRef.edit {
                        putObjectToCache(
                            result,
                            forCache(
                                viewModel.tag,
                                cacheKey
                            )
                        )
                    } // Save network response in cache
                }
            }
            is Result.Caching -> {
                // With no cache key, or no stored entry, a Caching result leaves liveData
                // unchanged.
                if (cacheKey != null) {
                    // Fetch from cache
                    val encryptedResult = PrefsMigration.setupPrefsRef.getObjectFromCache<SurveyPreviousRsp>(
                        forCache(
                            viewModel.tag,
                            cacheKey
                        )
                    )
                    encryptedResult?.run { liveData.value = ApiDataModel(request, this, false) }
                }
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.value = result.statusCode
            }
        }

        // Cancel job regardless of success or failure
        viewModel.jobs[cacheKey]?.cancel()
    }
}
