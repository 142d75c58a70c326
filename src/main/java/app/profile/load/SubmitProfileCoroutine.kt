/*
 * Submits a profile-add request through the repository and delivers the outcome to a LiveData
 * collector and the view model. run awaits the repository call, resets the view model's status,
 * then branches on the result type. Success emits the response and stamps a time under a key built
 * from the cache key and device language. Failures post a status code to the event LiveData, and
 * Caching replays a response stored in shared preferences. Finally the view model job registered
 * under the cache key is cancelled.
 */
package app.profile.load

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.AddProfileReq
import com.gardelia.korek.apis.models.AddProfileResp
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileViewModel
import com.google.gson.Gson
import app.network.AuthRepository as ProfileRepository
import app.prefs.PrefsHelper

class SubmitProfileCoroutine(
    private val cacheKey: String?,
    private val request: AddProfileReq,
    private val viewModel: CompleteProfileViewModel,
    private val repository: ProfileRepository,
) {
    /**
     * Because this is false, the early cache read and the result store are skipped; only the
     * Caching branch reads stored data.
     */
    private val useCache = false
    private val showLoading = true

    suspend fun run(collector: LiveDataScope<ApiDataModel<*, Any>>) {
        if (useCache && cacheKey != null) {
            readCache(cacheKey)?.let {
                collector.emit(ApiDataModel(request, it))
            }
        }

        val result = repository.addProfile(request)
        if (showLoading) {
            // Set after the call returns but before branching, so every result type resets the
            // status.
            viewModel.statusLiveData.value = false
        }

        when (result) {
            is Result.Success -> {
                collector.emit(ApiDataModel(request, result.value))
                if (cacheKey != null) {
                    // Runs whenever a cache key exists, independent of useCache.
                    CacheKeys.storeTimestamp(
                        PrefsHelper.preferences.edit(),
                        CacheKeys.joinKey("lastTs", cacheKey, selectedLanguage())
                    )
                }
                if (useCache && cacheKey != null) {
                    CacheKeys.storeResult(
                        result,
                        Gson(),
                        PrefsHelper.preferences.edit(),
                        CacheKeys.dataKey(viewModel.tag, cacheKey, selectedLanguage())
                    )
                }
            }

            is Result.Failure -> {
                viewModel.eventLiveData.value =
                    BaseViewModel.toStatusCode(result, cacheKey)
            }

            is Result.Caching -> {
                if (cacheKey != null) {
                    readCache(cacheKey)?.let {
                        collector.emit(ApiDataModel(request, it))
                    }
                }
            }

            is Result.ServerFailure -> {
                viewModel.eventLiveData.value = result.statusCode
            }
        }

        // Reached after every branch, once the outcome has been emitted or posted.
        viewModel.jobs[cacheKey]?.cancel()
    }

    // Cached entries are scoped to the language selected on the device.
    private fun selectedLanguage(): String =
        PrefsHelper.preferences.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsHelper.defaultLocale.toString()
        ) ?: PrefsHelper.defaultLocale.toString()

    /**
     * Returns null when no entry exists under the tag, selector and language key.
     */
    private fun readCache(selector: String): AddProfileResp? {
        val key = CacheKeys.dataKey(viewModel.tag, selector, selectedLanguage())
        val prefs = PrefsHelper.preferences
        return if (prefs.contains(key)) {
            Gson().fromJson(prefs.getString(key, "{}"), AddProfileResp::class.java) as AddProfileResp
        } else {
            null
        }
    }
}
