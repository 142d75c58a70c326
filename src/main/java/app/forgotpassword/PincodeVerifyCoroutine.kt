/*
 * Runs the forgot-password pincode check through the repository and turns each Result variant into
 * either an emitted ApiDataModel that pairs the request with its response, or a status code posted
 * to the view model's event LiveData. A successful call writes a timestamp to shared preferences.
 * A Caching result instead emits a response read back from preferences, Gson-decoded from a key
 * built from the view model tag, the cache key and the selected language. After the result is
 * handled, the job stored under the cache key in the view model's jobs map is cancelled.
 */
package app.forgotpassword

import androidx.lifecycle.LiveDataScope
import app.network.AuthRepository
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.ForgetPasswordPincodeVerifyReq
import com.gardelia.korek.apis.models.ForgetPasswordPincodeVerifyResp
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.forgot_password.PasswordPincodeViewModel
import com.google.gson.Gson
import app.cache.CacheKeys
import kotlinx.coroutines.Job

/**
 * Verifies the forgot-password pincode and emits the response, falling back to the
 * cached response when the repository reports a caching result.
 */
@Suppress("UNCHECKED_CAST")
suspend fun LiveDataScope<ApiDataModel<Any?, Any?>>.pincodeVerifyFlow(
    cacheKey: String?,
    request: ForgetPasswordPincodeVerifyReq,
    viewModel: PasswordPincodeViewModel,
    repository: AuthRepository,
) {
    val emitCached = false
    val showLoading = true

    if (emitCached && cacheKey != null) {
        getCached(viewModel.tag, cacheKey)?.let {
            val result = ApiDataModel<ForgetPasswordPincodeVerifyReq, ForgetPasswordPincodeVerifyResp>(request, it)
            emit(result as ApiDataModel<Any?, Any?>)
        }
    }

    val result = repository.verifyForgetPasswordPincode(request)
    // Posts false to the loading status once the repository returns, before any branch runs, so
    // the status changes for every result variant, failures included.
    if (showLoading) viewModel.statusLiveData.postValue(false)

    when (result) {
        is Result.Success -> {
            val apiDataModel = ApiDataModel<ForgetPasswordPincodeVerifyReq, ForgetPasswordPincodeVerifyResp>(request, result.value)
            emit(apiDataModel as ApiDataModel<Any?, Any?>)

            // Timestamp and response are only stored after a successful call
            if (cacheKey != null) {
                // The timestamp key includes the selected language, so each language keeps its own
                // timestamp for the same cache key.
                CacheKeys.putTimestamp(
                    PrefsHelper.preferences.edit(),
                    CacheKeys.timestampKey("lastTs", cacheKey, selectedLanguage()),
                )
            }

            if (emitCached && cacheKey != null) {
                val editor = PrefsHelper.preferences.edit()
                val key = CacheKeys.responseKey(viewModel.tag, cacheKey, selectedLanguage())
                CacheKeys.putResponseResult(
                    result as Result.Success<ForgetPasswordPincodeVerifyResp>,
                    Gson(),
                    editor,
                    key,
                )
            }
        }
        is Result.Failure -> {
            // Failure is mapped to a status code by BaseViewModel using the cache key, while
            // ServerFailure below posts the status code it already carries.
            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
        }
        is Result.ServerFailure -> {
            viewModel.eventLiveData.postValue(result.statusCode)
        }
        is Result.Caching -> {
            // Emits nothing when the cache key is null or when no response is stored under the
            // derived key.
            if (cacheKey != null) {
                getCached(viewModel.tag, cacheKey)?.let {
                    val apiDataModel = ApiDataModel<ForgetPasswordPincodeVerifyReq, ForgetPasswordPincodeVerifyResp>(request, it)
                    emit(apiDataModel as ApiDataModel<Any?, Any?>)
                }
            }
        }
    }

    (viewModel.jobs[cacheKey] as Job?)?.cancel()
}

/**
 * Falls back to the default locale string both when the preference is absent and when getString
 * yields null.
 */
private fun selectedLanguage(): String =
    PrefsHelper.preferences.getString(
        "com.gardelia.korek.pref_device_language_selected",
        PrefsHelper.defaultLocale.toString(),
    ) ?: PrefsHelper.defaultLocale.toString()

private fun getCached(tag: String, cacheKey: String): ForgetPasswordPincodeVerifyResp? {
    return PrefsHelper.preferences.run {
        val cacheKeyFinal = CacheKeys.responseKey(tag, cacheKey, selectedLanguage())
        // Returns null when no entry exists under the tag, cache key and language combination.
        if (contains(cacheKeyFinal)) {
            Gson().fromJson(
                getString(cacheKeyFinal, "{}"),
                ForgetPasswordPincodeVerifyResp::class.java,
            ) as ForgetPasswordPincodeVerifyResp
        } else {
            null
        }
    }
}
