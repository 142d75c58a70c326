/*
 * Fetches a bill payment URL through the repository and emits the outcome into a LiveData scope,
 * pairing each response with its request. Cached responses live in shared preferences under keys
 * built from the view model's tag, the cache key and the selected device language. After the call
 * the loading indicator is cleared and failures go to the view model's event stream. At the end,
 * any job stored under the cache key in the view model's jobs map is cancelled.
 */
package payment.wallet

import androidx.lifecycle.LiveDataScope
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.nasswallet.WalletUrlReq
import com.gardelia.korek.apis.models.nasswallet.WalletUrlRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.bill.pay.PayBillViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsMigration as CodeDecoder
import app.cache.CacheKeys as CacheUtils

class WalletUrlFetch(
    private val cacheKey: String?,
    private val request: WalletUrlReq,
    private val viewModel: PayBillViewModel,
    private val repository: ApiRepository
) {

    /**
     * Reading before the fetch and saving after success both need this flag and a non-null
     * cacheKey, while the timestamp write and the Caching branch need only cacheKey.
     */
    private val cacheEnabled = false
    private val showLoading = true

    suspend operator fun invoke(
        scope: LiveDataScope<ApiDataModel<WalletUrlReq, WalletUrlRsp?>?>
    ) {
        val requestTag = viewModel.tag

        // Emit cached data if enabled
        if (cacheEnabled && cacheKey != null) {
            // The key includes the language stored in preferences, or DEFAULT_LOCALE when that is
            // missing, so a response cached under one language is not returned for another.
            val cached = PrefsHelper.get<WalletUrlRsp>(
                CodeDecoder.setupPrefsRef,
                CacheUtils.buildKey(
                    requestTag,
                    cacheKey,
                    CodeDecoder.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", CodeDecoder.DEFAULT_LOCALE.toString())
                        ?: CodeDecoder.DEFAULT_LOCALE.toString()
                )
            )

            if (cached != null) {
                scope.emit(ApiDataModel(request, cached))
            }
        }

        // Fetch from the repository
        val result = repository.fetchBillPaymentUrl(request)

        // Hide loading if enabled
        if (showLoading) {
            // Cleared as soon as the repository returns and before the result is inspected, so the
            // indicator stops on failure as well as success; postValue allows this off the main
            // thread.
            viewModel.statusLiveData.postValue(false)
        }

        when (result) {
            is Result.Failure -> {
                // A client-side failure is turned into a status code using the cache key, whereas
                // a server failure passes its own statusCode unchanged.
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
            }

            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(result.statusCode)
            }

            is Result.Success -> {
                scope.emit(ApiDataModel(request, result.value))

                // Record the time of this fetch
                if (cacheKey != null) {
                    val editor = CodeDecoder.setupPrefsRef.edit()
                    // Uses the fixed prefix "lastTs" instead of the request tag, so one timestamp
                    // is shared by every tag with the same cache key and language.
                    val timestampKey = CacheUtils.buildTimestampKey(
                        "lastTs",
                        cacheKey,
                        CodeDecoder.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", CodeDecoder.DEFAULT_LOCALE.toString())
                            ?: CodeDecoder.DEFAULT_LOCALE.toString()
                    )
                    CacheUtils.putLastTs(editor, timestampKey)
                }

                // Save result if caching is enabled
                if (cacheEnabled && cacheKey != null) {
                    val editor = CodeDecoder.setupPrefsRef.edit()
                    val key = CacheUtils.buildKey(
                        requestTag,
                        cacheKey,
                        CodeDecoder.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", CodeDecoder.DEFAULT_LOCALE.toString())
                            ?: CodeDecoder.DEFAULT_LOCALE.toString()
                    )
                    CacheUtils.saveResult(result, Gson(), editor, key)
                }
            }

            is Result.Caching -> {
                // Reads the entry that the success path saves under the same tag, key and
                // language; nothing is emitted when cacheKey is null or no entry exists.
                if (cacheKey != null) {
                    val cached = PrefsHelper.get<WalletUrlRsp>(
                        CodeDecoder.setupPrefsRef,
                        CacheUtils.buildKey(
                            requestTag,
                            cacheKey,
                            CodeDecoder.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", CodeDecoder.DEFAULT_LOCALE.toString())
                                ?: CodeDecoder.DEFAULT_LOCALE.toString()
                        )
                    )

                    if (cached != null) {
                        scope.emit(ApiDataModel(request, cached))
                    }
                }
            }
        }

        // Cleanup job
        viewModel.jobs[cacheKey]?.cancel()
    }
}
