/*
 * Resends a PIN code through the repository and publishes the outcome to the pincode view model. A
 * success is emitted to the LiveData collector and timestamped in preferences, while failures are
 * posted as event keys. The progress status is reset after the request on every outcome. Cache
 * reads and writes depend on cacheEnabled, which is false here, so only a Result.Caching outcome
 * reads the stored response.
 */
package app.pincode

import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.ResendPinCodeReq
import com.gardelia.korek.apis.models.ResendPinCodeResp
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.pincodeFragment.PincodeViewModel
import com.google.gson.Gson
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import app.cache.CacheKeys
import app.network.AuthRepository

class ResendPinCodeAction(
    private val cacheTag: String?,
    private val request: ResendPinCodeReq,
    private val viewModel: PincodeViewModel,
    private val repository: AuthRepository,
) {
    /**
     * While this is false, the cache read before the request and the cache write on success are
     * both skipped.
     */
    private val cacheEnabled = false
    private val resetsProgress = true

    suspend operator fun invoke(collector: LiveDataScope<Any>) {
        execute(collector)
        // The job registered for this tag is cancelled once the request has been handled
        viewModel.jobs[cacheTag]?.cancel()
    }

    private suspend fun execute(collector: LiveDataScope<Any>) {
        if(cacheEnabled && cacheTag != null) {
            cached(collector)
        }
        val result = repository.resendExistingPincode(request)
        if(resetsProgress) {
            // Posting false clears the progress state before any result is emitted or any event is
            // posted.
            viewModel.statusLiveData.postValue(false)
        }
        when(result) {
            is Result.Success -> {
                val value = result.value
                collector.emit(ApiDataModel(request, value))
                // The last-fetch timestamp is stored per tag and language even with caching off; a
                // null tag skips it.
                if(cacheTag != null) {
                    val editor = PrefsHelper.setupPrefsRef.edit()
                    val cacheKey = CacheKeys.prefixedKey("lastTs", cacheTag, selectedLanguage())
                    CacheKeys.putTimestamp(editor, cacheKey)
                }
                if(cacheEnabled && cacheTag != null) {
                    val editor = PrefsHelper.setupPrefsRef.edit()
                    val cacheKey = CacheKeys.cacheKey(viewModel.tag, cacheTag, selectedLanguage())
                    CacheKeys.putSuccess(result, Gson(), editor, cacheKey)
                }
            }
            is Result.ServerFailure -> {
                // Server failures post their raw status code, whereas other failures below are
                // converted by BaseViewModel.toStatusCode together with the tag.
                val eventKey = result.statusCode
                viewModel.eventLiveData.postValue(eventKey)
            }
            is Result.Failure -> {
                val eventKey = BaseViewModel.toStatusCode(result, cacheTag)
                viewModel.eventLiveData.postValue(eventKey)
            }
            is Result.Caching -> {
                // Falls back to the stored response for this tag and language; nothing is emitted
                // if none is stored.
                cached(collector)
            }
        }
    }

    /**
     * Emits nothing when the tag is null or no value is stored under the key built from the view
     * model tag, cache tag and language.
     */
    private suspend fun cached(collector: LiveDataScope<Any>) {
        if(cacheTag != null) {
            val cacheKey = CacheKeys.cacheKey(viewModel.tag, cacheTag, selectedLanguage())
            val cachedValue = PrefsMigration.getCacheValue<ResendPinCodeResp>(cacheKey)
            if(cachedValue != null) {
                collector.emit(ApiDataModel(request, cachedValue))
            }
        }
    }

    // Falls back to the default locale when no language has been selected
    private fun selectedLanguage(): String =
        PrefsHelper.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsHelper.defaultLocale.toString()
        ) ?: PrefsHelper.defaultLocale.toString()
}
