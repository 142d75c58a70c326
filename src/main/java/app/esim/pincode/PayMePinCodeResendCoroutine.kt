/*
 * Runs one pay-me pincode resend request for the confirmation view model and pushes the outcome
 * into a LiveData scope. Success emits the response and records a timestamp keyed by cache key and
 * language. Failures become status codes on the view model's event LiveData, and a caching result
 * replays a stored response. Loading is cleared before the result is handled, and the job tracked
 * under the cache key is cancelled at the end.
 */
package app.esim.pincode

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys.buildCacheKey
import app.cache.CacheKeys.buildKey
import app.cache.putTimestamp
import app.cache.saveSuccess
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.pay_me.pincode.resend.ESimPayMePincodeResendReq
import com.gardelia.korek.apis.models.esim.pay_me.pincode.resend.ESimPayMePincodeResendRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeViewModel
import com.google.gson.Gson
import app.prefs.PrefsMigration
import app.network.ApiRepository

class PayMePinCodeResendCoroutine(
    private val cacheKey: String?,
    private val request: ESimPayMePincodeResendReq,
    private val viewModel: PayMeConfirmPinCodeViewModel,
    private val repository: ApiRepository
) {

    /**
     * Because this is false, the early cached emit and the save on success are both skipped, so
     * only the Caching branch reads stored data.
     */
    private val useCache = false
    private val resetLoading = true


    suspend operator fun invoke(scope: LiveDataScope<ApiDataModel<*, Any>>) {

        val tag = viewModel.tag
        val cacheKey = cacheKey

        if (useCache   && cacheKey != null) {
            readCachedResponse(buildCacheKey(tag, cacheKey, selectedLanguage()))
                ?.let { scope.emit(ApiDataModel(request, it)) }
        }

            val result = repository.resendPayMePincode(request)

        // This is cleared before the branch runs, so the loading flag drops for every result type,
        // including failures.
        if (resetLoading) viewModel.loadingState.value = false

                when (result) {
                    is Result.Success<*> -> {
                        scope.emit(ApiDataModel(request, result.value))

                        // The timestamp is written whenever a cache key exists, even though
                        // useCache is off. Its key comes from buildKey("lastTs", cacheKey,
                        // language).
                        if (cacheKey != null) {
                            PrefsMigration.setupPrefsRef.edit().putTimestamp(
                                buildKey(
                                    "lastTs",
                                    cacheKey,
                                    selectedLanguage()
                                )
                            )
                        }

                        if (useCache  && cacheKey != null) {
                            val editor = PrefsMigration.setupPrefsRef.edit()
                            result.saveSuccess(
                                Gson(),
                                editor,
                                buildCacheKey(tag, cacheKey, selectedLanguage())
                            )
                        }
                    }

                    is Result.Failure -> {
                        // A client-side failure is mapped to a status code through toStatusCode,
                        // which also receives the possibly null cache key.
                        viewModel.eventLiveData.value = BaseViewModel.toStatusCode(result, cacheKey)
                    }

                    is Result.ServerFailure -> {
                        viewModel.eventLiveData.value = result.statusCode
                    }

                    is Result.Caching -> {
                        // With a null cache key, a caching result emits nothing, so the scope gets
                        // no value.
                        if (cacheKey != null) {
                            readCachedResponse(buildCacheKey(tag, cacheKey, selectedLanguage()))
                                ?.let { scope.emit(ApiDataModel(request, it)) }
                        }
                    }
                }

        // The request is finished, so its tracked job is cancelled.
        viewModel.jobs[cacheKey]?.cancel()
    }

    /**
     * Reads the stored device language. If it is missing or null, it falls back to the string form
     * of DEFAULT_LOCALE, so cache keys always have a language part.
     */
    private fun selectedLanguage(): String =
        PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.DEFAULT_LOCALE.toString()
        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()

    /**
     * Returns null when the key is absent. Otherwise it parses the stored JSON, using "{}" only if
     * the stored string is null.
     */
    private fun readCachedResponse(key: String): ESimPayMePincodeResendRsp? {
        val prefs = PrefsMigration.setupPrefsRef
        if (!prefs.contains(key)) return null
        val parsed: Any? = Gson().fromJson(prefs.getString(key, "{}"), ESimPayMePincodeResendRsp::class.java)
        return parsed as ESimPayMePincodeResendRsp
    }
}
