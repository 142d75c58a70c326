/*
 * Runs one pin code verification call for the pincode view model and routes its outcome: a
 * successful response is emitted into the LiveData scope, failures are posted as events, and a
 * caching result replays the stored response. Shared preferences hold both the cached JSON and a
 * last-request timestamp, keyed by view model tag, cache key and selected language. After
 * processing finishes, the view model's job stored under the cache key is cancelled.
 */
package app.pincode

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.AuthRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.PinCodeVerificationReq
import com.gardelia.korek.apis.models.PinCodeVerificationResp
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.pincodeFragment.PincodeViewModel
import com.google.gson.Gson

class PinCodeVerificationAction(
    private val cacheKey: String?,
    private val request: PinCodeVerificationReq,
    private val viewModel: PincodeViewModel,
    private val repository: AuthRepository
) {

    /**
     * Gates both the cache read before the network call and the cache write after success; either
     * also needs a non-null cacheKey.
     */
    private val saveToCache: Boolean
        get() = false
    private val showLoading: Boolean
        get() = true

    /**
     * Cancelling comes only after process returns, so every emit and post happens first; if no job
     * is stored under the key, the cancel is skipped.
     */
    suspend operator fun invoke(data: LiveDataScope<ApiDataModel<*, PinCodeVerificationResp>>) {
        process(data)
        viewModel.jobs[cacheKey]?.cancel()
    }

    private suspend fun process(data: LiveDataScope<ApiDataModel<*, PinCodeVerificationResp>>) {
        //if this request is allowed to have cache and it exists
        if (saveToCache && cacheKey != null) {
            readCache(cacheKey)?.let {
                data.emit(ApiDataModel(request, it))
            }
        }
        //if network request
        val result = repository.verifyAddNewPincode(request)
        //loading completed
        if (showLoading) {
            // Posted before branching on the result, so loading clears for every result type.
            viewModel.loadingState.postValue(false)
        }
        when (result) {

            is Result.Failure -> {
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
            }

            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(result.statusCode)
            }

            is Result.Success -> {
                data.emit(ApiDataModel(request, result.value))
                //save the current query time in cache preferences
                cacheKey?.let {
                    CacheKeys.saveTimestamp(
                        PrefsMigration.setupPrefsRef.edit(),
                        CacheKeys.joinKey("lastTs", it, selectedLanguage())
                    )
                }
                //save new data in cache if it is allowed
                if (saveToCache && cacheKey != null) {
                    val editor = PrefsMigration.setupPrefsRef.edit()
                    CacheKeys.saveResult(
                        result,
                        Gson(),
                        editor,
                        CacheKeys.prefsCacheKey(viewModel.tag, cacheKey, selectedLanguage())
                    )
                }
            }

            is Result.Caching -> {
                // Without a cacheKey, a caching result emits nothing.
                if (cacheKey != null) {
                    readCache(cacheKey)?.let {
                        data.emit(ApiDataModel(request, it))
                    }
                }
            }
        }
    }

    // Cached responses are stored as JSON under a key built from the view model tag, the cache key and the language
    private fun readCache(key: String): PinCodeVerificationResp? {
        val prefs = PrefsMigration.setupPrefsRef
        val prefsKey = CacheKeys.prefsCacheKey(viewModel.tag, key, selectedLanguage())
        // The contains check makes a missing entry return null instead of parsing the "{}"
        // default.
        return if (prefs.contains(prefsKey)) {
            Gson().fromJson(prefs.getString(prefsKey, "{}"), PinCodeVerificationResp::class.java) as PinCodeVerificationResp
        } else {
            null
        }
    }

    private fun selectedLanguage(): String {
        val locale = PrefsMigration.defaultLocale
        // Uses the stored language if present, otherwise the default locale's string form; the
        // elvis also covers a stored null.
        return PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            locale.toString()
        ) ?: locale.toString()
    }
}
