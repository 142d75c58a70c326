/*
 * Runs one pay-with-balance request and reports the outcome in two places: the response goes to
 * the LiveData scope, and status and errors go to the view model. A success is emitted and its
 * fetch time is stored per key and language. Each failure kind is posted to eventLiveData as a
 * status code, and a Caching result re-emits the stored response. After the result is handled, the
 * view-model job stored under the same key is cancelled.
 */
package app.esim2

import androidx.lifecycle.LiveDataScope
import app.handlers.ApiCallReference
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.pay_balance.PayWithBalanceReq
import com.gardelia.korek.apis.models.esim.pay_balance.PayWithBalanceRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimViewModel
import com.google.gson.Gson
import app.prefs.PrefsMigration as PrefsManager

internal class PayWithBalanceCoroutine(
    private val cacheKey: String?,
    private val request: suspend (PayWithBalanceReq) -> Result<PayWithBalanceRsp>,
    private val req: PayWithBalanceReq,
    private val viewModel: PurchasesESimViewModel
) {
    /**
     * This flag is fixed at false, so the cache read before the request and saveResult never run,
     * and only the Caching branch reads stored data.
     */
    private val cacheable: Boolean = false
    /**
     * This flag is always true, so statusLiveData receives false after every request, whatever the
     * outcome.
     */
    private val showLoading: Boolean = true

    suspend operator fun invoke(scope: LiveDataScope<ApiDataModel<*, PayWithBalanceRsp>>) {
        if (cacheable && cacheKey != null) {
            readCached(cacheKey)?.let { scope.emit(ApiDataModel(req, it)) }
        }

        val result = request(req)
        if (showLoading) {
            viewModel.statusLiveData.postValue(false)
        }

        when (result) {
            is Result.Success -> {
                scope.emit(ApiDataModel(req, result.value))

                // Record when this key was last fetched for the current language.
                if (cacheKey != null) {
                    val editor = PrefsManager.prefs.edit()
                    CacheKeys.saveTimestamp(editor, CacheKeys.buildPrefKey("lastTs", cacheKey, storedLanguage()))
                }

                if (cacheable && cacheKey != null) {
                    saveResult(cacheKey, result)
                }
            }

            is Result.Failure -> viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))

            is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)

            is Result.Caching -> if (cacheKey != null) {
                readCached(cacheKey)?.let { scope.emit(ApiDataModel(req, it)) }
            }
        }

        // This runs after every result branch and cancels the job that the view model holds under
        // this key, if there is one.
        viewModel.jobs[cacheKey]?.cancel()
    }

    // Selected device language, falling back to the default locale.
    private fun storedLanguage(): String {
        // The language is part of both the cache key and the timestamp key, so each language keeps
        // its own entries.
        val locale = PrefsManager.defaultLocale
        return PrefsManager.prefs.getString(
            "com.gardelia.korek.pref_device_language_selected",
            locale.toString()
        ) ?: locale.toString()
    }

    private fun saveResult(key: String, result: Result.Success<PayWithBalanceRsp>) {
        val editor = PrefsManager.prefs.edit()
        // This key is built the same way as the one in readCached, so a saved result can be read
        // back under the same tag, key and language.
        val prefKey = CacheKeys.buildCacheKey(
            viewModel.tag,
            key,
            storedLanguage()
        )

        CacheKeys.putResult(result, Gson(), editor, prefKey)
    }

    private fun readCached(key: String): PayWithBalanceRsp? {

        return when (key) {
            else -> {
                val prefs = PrefsManager.prefs
                val prefKey = CacheKeys.buildCacheKey(
                    viewModel.tag,
                    key,
                    storedLanguage())

                // Returns null when nothing is stored under this key, and the caller then emits
                // nothing.
                if (prefs.contains(prefKey)) {
                    // If the stored string is not valid JSON for this response type, Gson throws
                    // here.
                    Gson().fromJson(prefs.getString(prefKey, "{}"), PayWithBalanceRsp::class.java) as PayWithBalanceRsp
                } else {
                    null
                }
            }
        }
    }
}
