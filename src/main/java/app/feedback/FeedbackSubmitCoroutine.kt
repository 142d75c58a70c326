/*
 * Uploads a feedback request through the repository and emits the outcome into a LiveData scope,
 * as ApiDataModel values that pair the request body with the UploadFeedbackAttachmentRsp. One pass
 * reads a cached response if caching is on, makes the network call, clears the view model's
 * progress flag and then branches on the Result subtype. Cached responses and the last-success
 * timestamp live in PrefsMigration preferences, under keys built from the view model tag, the
 * request key and the selected device language.
 */
package app.feedback

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.file.upload_feedback_attachment.UploadFeedbackAttachmentRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsMigration
import requests.FeedbackRequest

/**
 * When requestKey is null, the cache read, the timestamp write and the cache fallback are all
 * skipped, so only a network success produces an emitted value.
 */
class FeedbackSubmitCoroutine(
    private val requestKey: String?,
    private val requestBody: FeedbackRequest,
    private val viewModel: FeedbackFormViewModel,
    private val repository: ApiRepository
) {

    /**
     * Checked right after the network call, so a true value hides the view model's loading
     * indicator on every Result outcome.
     */
    val resetLoading = true
    val cacheEnabled = false

    /**
     * Declared as an extension on LiveDataScope so that emit is available, which means it must run
     * inside a liveData builder or a scope of that kind.
     */
    suspend operator fun LiveDataScope<ApiDataModel<*, UploadFeedbackAttachmentRsp>>.invoke() {
        val tag = viewModel.tag

        // 1) CACHE FIRST: emit stored UploadFeedbackAttachmentRsp if available
        if (cacheEnabled) {
            requestKey?.let { key ->
                val prefs = PrefsMigration.preferences
                // If the language preference is missing, getString falls back to the
                // DEFAULT_LOCALE string, so the key always gets a non-null third component.
                val cacheKey = CacheKeys.buildCacheKey(
                    tag,
                    key,
                    prefs.getString(
                        "com.gardelia.korek.pref_device_language_selected",
                        PrefsMigration.DEFAULT_LOCALE.toString()
                    ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                )
                val cached = CacheKeys.readCache(prefs, cacheKey, UploadFeedbackAttachmentRsp::class)
                if (cached != null) {
                    // The request body goes with the cached response, so observers get the same
                    // model shape as a network success.
                    val cachedDataModel = ApiDataModel<Any?, UploadFeedbackAttachmentRsp>(requestBody, cached)
                    emit(cachedDataModel)
                }
            }
        }

        // 2) NETWORK CALL
        val result = repository.uploadFeedbackAttachment(requestBody)

        // stop the loading once the network call has returned.
        if (resetLoading) {
            // This runs before the when branch, so failures also clear the progress flag.
            viewModel.progressStatus.value = false
        }

        // 3) Handle result; if success, emit again so UI updates with network result
        when (result) {
            is Result.Success -> {
                val newData = result.value
                // emit the network value
                val newDataModel: ApiDataModel<*, UploadFeedbackAttachmentRsp> = ApiDataModel(requestBody, newData)
                emit(newDataModel)

                // 4) Update lastTs for caching plan
                requestKey?.let {
                    // This timestamp is written on every success that has a request key, whether
                    // or not cacheEnabled is set.
                    CacheKeys.saveTimestamp(
                        prefs = PrefsMigration.preferences.edit(),
                        key = CacheKeys.buildKey(
                            "lastTs",
                            it,
                            PrefsMigration.preferences.getString(
                                "com.gardelia.korek.pref_device_language_selected",
                                PrefsMigration.DEFAULT_LOCALE.toString()
                            ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                        )
                    )
                }

                // 5) Cache success value after emit
                if (cacheEnabled) {
                    requestKey?.let { key ->
                        CacheKeys.cacheSuccess(
                            result,
                            gson = Gson(),
                            prefs = PrefsMigration.preferences.edit(),
                            key = CacheKeys.buildCacheKey(
                                tag,
                                key,
                                PrefsMigration.preferences.getString(
                                    "com.gardelia.korek.pref_device_language_selected",
                                    PrefsMigration.DEFAULT_LOCALE.toString()
                                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                            )
                        )
                    }
                }
            }
            is Result.Failure -> {
                // Neither failure branch emits a value, so observers of the LiveData see nothing,
                // and the error reaches the UI only through eventStatus.
                viewModel.eventStatus.value = BaseViewModel.toStatusCode(result, requestKey)
            }
            is Result.ServerFailure -> {
                // The server-supplied status code goes straight to eventStatus, with no mapping
                // through toStatusCode.
                viewModel.eventStatus.value = result.statusCode
            }
            is Result.Caching -> {
                // Load cached data and emit it
                if (requestKey != null) {
                    val prefs = PrefsMigration.preferences
                    // This builds the same key as the cache-first read, so a Caching result falls
                    // back to whatever response an earlier success stored.
                    val cacheKey = CacheKeys.buildCacheKey(
                        tag,
                        requestKey,
                        prefs.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            PrefsMigration.DEFAULT_LOCALE.toString()
                        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    )
                    val cached = CacheKeys.readCache(prefs, cacheKey, UploadFeedbackAttachmentRsp::class)
                    // If nothing was cached, no value is emitted.
                    if (cached != null) {
                        val cachedDataModel = ApiDataModel<Any?, UploadFeedbackAttachmentRsp>(requestBody, cached)
                        emit(cachedDataModel)
                    }
                }
            }
        }

        // 6) cancel the job registered for this request
        viewModel.jobs[requestKey]?.cancel()

    }

}
