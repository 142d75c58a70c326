/*
 * Fetches a forget-password pincode through the repository and emits results into a LiveData
 * scope, either before the network answer or in place of it on a Caching result. Stored entries
 * are keyed by the view model's tag, the cache key and the selected language, so each language
 * keeps its own copy. Status flags and error codes go to the view model's LiveData, and successful
 * responses go to the collector. The view model's job for the cache key is cancelled at the end.
 */
package app.forgotpassword

import androidx.lifecycle.LiveDataScope

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.ForgetPasswordPincodeResp
import com.gardelia.korek.apis.models.ForgetPasswordReq
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.forgot_password.ForgotPasswordViewModel
import com.google.gson.Gson

import app.prefs.PrefsHelper
import app.cache.CacheKeys.buildKey
import app.cache.CacheKeys.putTimestamp
import app.cache.CacheKeys.saveResponse
import app.cache.CacheKeys.timestampKey
import app.network.AuthRepository

/** Requests a forget-password pincode, emitting a cached response first when caching is enabled. */
class ForgetPasswordCoroutine(
    private val cacheKey: String?,
    private val request: ForgetPasswordReq,
    private val viewModel: ForgotPasswordViewModel,
    private val repository: AuthRepository,
    private val cacheEnabled: Boolean = false,
    private val showProgress: Boolean = true
) {
    suspend operator fun invoke(collector: LiveDataScope<Any>) {
        // A cached copy is emitted only when caching is on, a key was given and the preference
        // already holds an entry, so a first call goes straight to the network.
        if (cacheEnabled && cacheKey != null && PrefsHelper.sharedPreferences.contains(
                buildKey(viewModel.tag, cacheKey, PrefsHelper.languageSelected)
            )
        ) {
            PrefsHelper.sharedPreferences.getString(
                buildKey(viewModel.tag, cacheKey, PrefsHelper.languageSelected), "{}")?.let { Gson().fromJson(it, ForgetPasswordPincodeResp::class.java) }?.let {
                collector.emit(
                    ApiDataModel(
                        request, it
                    )
                )
            }
        }
        repository.requestForgetPasswordPincode(request).let {
            if (showProgress)
                // Progress is cleared before the when, so this runs for every result type,
                // failures included.
                viewModel.statusLiveData.value = false
            when (it) {
                is Result.Failure -> {
                    // A Failure is turned into a status code using the cache key, while a
                    // ServerFailure already carries its own code.
                    viewModel.eventLiveData.value = BaseViewModel.toStatusCode(it, cacheKey)
                }
                is Result.ServerFailure -> viewModel.eventLiveData.value = it.statusCode
                is Result.Success<ForgetPasswordPincodeResp> -> viewModel.run {
                    collector.emit(ApiDataModel(request, it.value))
                    cacheKey?.let {
                        // The timestamp is written whenever a key exists, even with caching off,
                        // while the response body is saved only when caching is on.
                        putTimestamp(PrefsHelper.sharedPreferences.edit(), timestampKey("lastTs", cacheKey, PrefsHelper.languageSelected))
                    }
                    if (cacheEnabled && cacheKey != null)
                        saveResponse(
                            it,
                            Gson(),
                            PrefsHelper.sharedPreferences.edit(),
                            buildKey(tag, cacheKey, PrefsHelper.languageSelected)
                        )
                }

                is Result.Caching -> {
                    // With no key there is nothing to look up, so a Caching result emits nothing.
                    cacheKey?.let {
                        if (PrefsHelper.sharedPreferences.contains(
                                buildKey(viewModel.tag, cacheKey, PrefsHelper.languageSelected)
                            )
                        ) {
                            PrefsHelper.sharedPreferences.getString(
                                buildKey(viewModel.tag, cacheKey, PrefsHelper.languageSelected),
                                "{}"
                            )?.let { Gson().fromJson(it, ForgetPasswordPincodeResp::class.java) }?.let {
                                collector.emit(
                                    ApiDataModel(request, it)
                                )
                            }
                        }
                    }
                }

            }
        }
        // This runs after every branch has emitted or posted its result.
        viewModel.jobs[cacheKey]?.cancel()
    }
}
