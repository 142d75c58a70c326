/*
 * Loads feedback details inside a LiveData builder: results are emitted to the scope, while
 * loading state and errors go to the view model's LiveData. The fetch extension can first read a
 * Gson-serialized response from shared preferences, then calls apiCall and branches on the Result
 * subtype. A success emits the response, stamps a per-language timestamp key and can store the
 * result. A Caching result emits the stored response if one exists. Every stored key combines
 * viewModel.TAG, cacheKey and the selected device language, and the job registered under cacheKey
 * is then closed with b().
 */
package feedback

import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.menu.feedback.feedback_id.FeedbackIdReq
import com.gardelia.korek.apis.models.menu.feedback.feedback_id.FeedbackIdRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.feedback.details.FeedbackDetailsViewModel
import com.google.gson.Gson
import app.handlers.ApiCallReference
import app.prefs.PrefsMigration
import app.cache.CacheKeys

class FeedbackDetailsFetcher(
    private val cacheKey: String?,
    private val apiCall: ApiCallReference,
    private val request: FeedbackIdReq,
    private val viewModel: FeedbackDetailsViewModel
) {
    // This screen never reads or stores the cached response, and always clears the loading state.
    private val cacheEnabled: Boolean = false
    private val showLoading: Boolean = true

    suspend fun LiveDataScope<ApiDataModel<*, FeedbackIdRsp>>.fetch() {
        // Falls back to the default locale string when the preference is missing or returns null;
        // each key below calls this again rather than reusing one value.
        fun lang(): String = PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.DEFAULT_LOCALE.toString()
        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
        if (cacheEnabled && cacheKey != null) {
            // The "{}" default applies only when the key exists but holds null, which parses to an
            // empty FeedbackIdRsp.
            val localCache: FeedbackIdRsp? = CacheKeys.scopedKey(viewModel.TAG, cacheKey, lang()).let {
                val contains = PrefsMigration.setupPrefsRef.contains(it)
                if (contains) {
                    Gson().fromJson(
                        PrefsMigration.setupPrefsRef.getString(
                            it,
                            "{}"
                        ),
                        FeedbackIdRsp::class.java
                    ) as FeedbackIdRsp
                } else null
            }
            if (localCache != null)
                emit(
                    ApiDataModel(
                        request,
                        localCache
                    )
                )

        }
        // If there's a cache, emit it first, then query the real API.
        when (val result = apiCall(request)) {
            is Result.Failure -> {
                // Nothing is emitted on this path, so observers of the LiveData receive no value
                // from this call.
                if (showLoading) viewModel.statusLiveData.postValue(false)
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
            }
            is Result.ServerFailure -> {
                if (showLoading) viewModel.statusLiveData.postValue(false)
                // Posts the server's own status code unchanged, unlike the failure branch, which
                // derives one from the result and cacheKey.
                viewModel.eventLiveData.postValue(result.statusCode)
            }
            is Result.Success -> {
                if (showLoading) viewModel.statusLiveData.postValue(false)

                emit(
                    ApiDataModel(
                        request,
                        result.value
                    )
                )
                // This timestamp is written on every success with a non-null key, even though
                // cacheEnabled is false and the response itself is not stored.
                cacheKey?.let {
                    CacheKeys.putTimestamp(
                        PrefsMigration.setupPrefsRef.edit(),
                        CacheKeys.prefixedKey("lastTs", it, lang())
                    )
                }

                if (cacheEnabled && cacheKey != null) {
                    CacheKeys.saveSuccess(
                        result,
                        Gson(),
                        PrefsMigration.setupPrefsRef.edit(),
                        CacheKeys.scopedKey(viewModel.TAG, cacheKey, lang())
                    )
                }
            }
            is Result.Caching -> {
                if (showLoading) viewModel.statusLiveData.postValue(false)
                // This read is not gated by cacheEnabled, so a Caching result can still emit a
                // previously stored response; if the key is absent, nothing is emitted.
                if (cacheKey != null) {
                    CacheKeys.scopedKey(viewModel.TAG, cacheKey, lang()).let {
                        val contains = PrefsMigration.setupPrefsRef.contains(it)
                        if (contains) {
                            Gson().fromJson(
                                PrefsMigration.setupPrefsRef.getString(
                                    it,
                                    "{}"
                                ),
                                FeedbackIdRsp::class.java
                            ) as FeedbackIdRsp
                        } else null
                    }
                        ?.let { emit(
                            ApiDataModel(
                                request,
                                it
                            )
                        ) }
                }
            }
        }

        // Runs after every branch, but only when cacheKey is non-null and a job is registered
        // under it.
        cacheKey?.let {
            viewModel.jobs[it]?.b()
        }
    }

}
