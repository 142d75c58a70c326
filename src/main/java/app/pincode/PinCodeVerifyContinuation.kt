/*
 * Runs a PIN code verification inside a LiveData builder. Each outcome is either emitted as an
 * ApiDataModel paired with the request or posted to the view model's event LiveData. The view
 * model supplies the tag used in cache keys and the progress and event channels.
 */
package app.pincode

import androidx.lifecycle.liveData
import app.cache.CacheKeys.buildKey
import app.cache.CacheKeys.buildKey as keyHash
import app.network.AuthRepository
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.PinCodeVerificationReq
import com.gardelia.korek.apis.models.PinCodeVerificationResp
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.pincodeFragment.PincodeViewModel

// Optionally emits the cached response first, then the network result; successful results are cached.
fun pinCodeVerify(
    cacheKey: String?,
    request: PinCodeVerificationReq,
    viewModel: PincodeViewModel,
    repository: AuthRepository,
    forceReturnCache: Boolean = false,
    showProgress: Boolean = true) = liveData {
    // The cache is read early only when a key is given and forceReturnCache is set; otherwise the
    // first emission waits for the network.
    if (forceReturnCache && cacheKey != null) {
        val requestType = PinCodeVerificationResp::class
        val prefs = PrefsHelper.cache
        // The key mixes the view model tag, the caller's key and the current locale, so entries
        // stored under another locale are not found.
        val key = keyHash(viewModel.tag, cacheKey, prefs.getDefaultLocale())
        prefs.getCacheObject(requestType, key)?.let { emit(ApiDataModel(request, it)) }
    }

    val result = repository.verifyPincode(request)
    // Progress is cleared before branching, so it turns off for every outcome.
    if (showProgress) viewModel.statusLiveData.postValue(false)
    when (result) {
        is Result.Success -> {
            val data = result.value
            emit(ApiDataModel(request, data))
            // This entry is keyed by the "lastTs" literal rather than the view model tag.
            if (cacheKey != null) PrefsHelper.cache.saveString(
                buildKey(
                    "lastTs",
                    cacheKey,
                    PrefsHelper.cache.getDefaultLocale())
            )
            if (forceReturnCache && cacheKey != null) PrefsHelper.cache.saveObject(
                result, keyHash(viewModel.tag, cacheKey, PrefsHelper.cache.getDefaultLocale()))
        }
        is Result.Failure -> {
            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
        }
        is Result.ServerFailure -> {
            viewModel.eventLiveData.postValue(result.statusCode)
        }

        is Result.Caching -> {
            // The Caching branch reads the cache whenever a key exists, even without
            // forceReturnCache.
            if (cacheKey != null) {
                val requestType = PinCodeVerificationResp::class
                val prefs = PrefsHelper.cache
                val key = keyHash(viewModel.tag, cacheKey, prefs.getDefaultLocale())
                prefs.getCacheObject(requestType, key)?.let { emit(ApiDataModel(request, it)) }
            }
        }

    }
    // This runs after every branch and looks up the job under the same key, even when it is null.
    viewModel.jobs[cacheKey]?.cancel()
}
