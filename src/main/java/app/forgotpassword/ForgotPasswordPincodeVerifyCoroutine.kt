/*
 * Runs one forgot-password pincode request for a LiveData builder, emitting results to the
 * collector and pushing loading state and error codes into the view model. Invoking the instance
 * calls the repository, then branches on the Result: failures set eventLiveData, success is
 * emitted and timestamped, and Caching replays a stored response. Cache keys combine the view
 * model tag, the cache name and the device language from the setup preferences. The view model's
 * job for the cache key is cancelled last.
 */
package app.forgotpassword

import android.content.SharedPreferences
import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.ForgetPasswordPincodeVerifyResp
import com.gardelia.korek.apis.models.ForgetPasswordReq
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.forgot_password.PasswordPincodeViewModel
import com.google.gson.Gson
import app.network.AuthRepository
import app.prefs.PrefsMigration

class ForgotPasswordPincodeVerifyCoroutine(
    private val cacheKey: String?,
    private val request: ForgetPasswordReq,
    private val viewModel: PasswordPincodeViewModel,
    private val repository: AuthRepository
) {

    /**
     * Fixed at false, so the early cache emit and the cache write on success are skipped, and only
     * Result.Caching reads the cache.
     */
    private val cacheEnabled = false
    private val showLoading = true

    suspend operator fun invoke(collector: LiveDataScope<Any>) {
        if (cacheEnabled && cacheKey != null) {
            readCache(cacheKey)?.let { collector.emit(ApiDataModel(request, it)) }
        }
        val result = repository.resendForgetPasswordPincode(request)

        // Clears the loading flag once the network call returns, before any branch;
        // LiveData.setValue must run on the main thread.
        if (showLoading) viewModel.statusLiveData.value = false

        when (result) {
            is Result.Failure -> {
                viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, cacheKey)
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.value = result.statusCode
            }
            is Result.Caching -> if (cacheKey != null) readCache(cacheKey)?.let {
                collector.emit(ApiDataModel(request, it))
            }
            is Result.Success -> {
                collector.emit(ApiDataModel(request, result.value))
                // The lastTs timestamp is recorded on every success with a non-null key, whatever
                // cacheEnabled says.
                if (cacheKey != null) {
                    val editor = PrefsMigration.setupPrefsRef.edit()
                    CacheKeys.putTimestamp(
                        editor,
                        CacheKeys.composeKey(
                            prefix = "lastTs",
                            name = cacheKey,
                            language = languageFor(PrefsMigration.setupPrefsRef)
                        )
                    )
                }
                if (cacheEnabled && cacheKey != null) {
                    val editor = PrefsMigration.setupPrefsRef.edit()
                    val key = CacheKeys.buildKey(
                        viewModel.tag,
                        cacheKey,
                        languageFor(PrefsMigration.setupPrefsRef)
                    )
                    CacheKeys.saveSuccess(
                        result = result,
                        gson = Gson(),
                        editor = editor,
                        cacheKey = key
                    )
                }
            }
        }

        // A null cacheKey looks up the job map's null entry.
        viewModel.jobs[cacheKey]?.cancel()
    }

    /**
     * Falls back to the default locale's string both when the key is absent and when getString
     * returns null.
     */
    private fun languageFor(prefs: SharedPreferences): String =
        prefs.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.DEFAULT_LOCALE.toString()
        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()

    // Cached response stored as JSON under the view model's key for this name and language.
    private fun readCache(name: String): ForgetPasswordPincodeVerifyResp? {
        val sharedPrefs = PrefsMigration.setupPrefsRef
        val key = CacheKeys.buildKey(viewModel.tag, name, languageFor(sharedPrefs))

        // Checking contains first returns null for a missing entry instead of parsing the "{}"
        // default.
        return if (sharedPrefs.contains(key)) {
            val data = sharedPrefs.getString(key, "{}")
            Gson().fromJson(data, ForgetPasswordPincodeVerifyResp::class.java) as ForgetPasswordPincodeVerifyResp
        } else null
    }
}
