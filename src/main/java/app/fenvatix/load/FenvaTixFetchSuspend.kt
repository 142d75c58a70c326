/*
 * Runs one FenvaTix repository call and routes its Result. A success is posted to the caller's
 * LiveData and written to shared preferences, failures become events on the view model, and a
 * Caching result replays the stored response. Whenever forceRefresh is set, each branch first
 * posts false to statusLiveData. The stored response is read back under a key rebuilt by
 * CacheKeys.buildCacheKey from the same three parts, so the write and the read must build it the
 * same way. After the result is handled, the job kept for requestTag is completed if it is a
 * CompletableJob.
 */
package app.fenvatix.load

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CompletableJob
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsHelper.DEFAULT_LOCALE
import app.prefs.PrefsHelper.setupPrefsRef
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixReq
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.fenvatix.FenvaTixViewModel
import com.google.gson.Gson

/**
 * Handles one FenvaTix result. On success it publishes the response and stores it under a key
 * made of the view-model tag, request tag and selected language. On a Caching result it replays
 * the stored copy for that same key.
 */
internal suspend fun fenvaTixFetchSuspend(
    liveData: MutableLiveData<in ApiDataModel<FenvaTixReq, FenvaTixRsp>>,
    request: FenvaTixReq,
    viewModel: FenvaTixViewModel,
    requestTag: String?,
    repository: ApiRepository,
    forceRefresh: Boolean
) {
    // useCache is a constant true, so every success is also written to preferences.
    val useCache = true
    when (val result = repository.fenvaTix(request)) {
        is Result.Success -> {
            if (forceRefresh) viewModel.statusLiveData.postValue(false)
            liveData.postValue(ApiDataModel(request, result.value, false))
            // With a null requestTag no timestamp is written, yet the response below is still
            // stored under a key built with a null tag.
            requestTag?.let {
                CacheKeys.putTimestamp(
                    setupPrefsRef.edit(),
                    CacheKeys.buildKey(
                        "lastTs",
                        it,
                        setupPrefsRef.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            DEFAULT_LOCALE.toString()
                        ) ?: DEFAULT_LOCALE.toString()
                    )
                )
            }
            if (useCache) {
                CacheKeys.putResponse(result, Gson(), setupPrefsRef.edit(),
                    CacheKeys.buildCacheKey(
                        viewModel.tag, requestTag, setupPrefsRef.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            DEFAULT_LOCALE.toString()
                        ) ?: DEFAULT_LOCALE.toString()
                    )
                )
            }
        }
        is Result.Failure -> {
            if (forceRefresh) viewModel.statusLiveData.postValue(false)
            // A Failure is turned into a status code by BaseViewModel.toStatusCode together with
            // the request tag, whereas a ServerFailure below posts its own statusCode unchanged.
            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, requestTag))
        }
        is Result.ServerFailure -> {
            if (forceRefresh) viewModel.statusLiveData.postValue(false)
            viewModel.eventLiveData.postValue(result.statusCode)
        }
        is Result.Caching -> {
            if (forceRefresh) viewModel.statusLiveData.postValue(false)
            // A null requestTag skips the lookup, so a Caching result then posts nothing to
            // liveData.
            requestTag?.let {
                // Checking store
                setupPrefsRef.apply {
                    if (contains(
                            CacheKeys.buildCacheKey(
                                viewModel.tag, requestTag, getString(
                                    "com.gardelia.korek.pref_device_language_selected",
                                    DEFAULT_LOCALE.toString()
                                ) ?: DEFAULT_LOCALE.toString()
                            )
                        )
                    ) {
                        // The "{}" default is used only if getString returns null although
                        // contains was true; Gson then parses it as an empty FenvaTixRsp.
                        val data = Gson().fromJson(
                            getString(
                                CacheKeys.buildCacheKey(
                                    viewModel.tag, requestTag, getString(
                                        "com.gardelia.korek.pref_device_language_selected",
                                        DEFAULT_LOCALE.toString()
                                    ) ?: DEFAULT_LOCALE.toString()
                                ),
                                "{}"
                            ),
                            FenvaTixRsp::class.java
                        ) as FenvaTixRsp
                        liveData.postValue(ApiDataModel(request, data, false))
                    }
                }
            }
        }
    }
    (requestTag?.let { viewModel.jobs[it] } as? CompletableJob)?.complete()
}
