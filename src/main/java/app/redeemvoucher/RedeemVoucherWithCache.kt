/*
 * Runs a voucher redemption through the repository and emits each response into a LiveData scope
 * as an ApiDataModel that pairs the request with its response. A stored response can be emitted
 * before the network call or when the repository answers with Result.Caching. It is read from
 * shared preferences under a key built from the view model tag, the request key and the device
 * language. After the call, the loading flag is cleared, errors go to the event stream, and any
 * job registered under the request key is cancelled.
 */
package app.redeemvoucher

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys.cacheKey
import app.cache.CacheKeys.putTimestamp
import app.cache.CacheKeys.saveResult
import app.cache.CacheKeys.timestampKey
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.accounts.redeem_voucher.RedeemVoucherReq
import com.gardelia.korek.apis.models.accounts.redeem_voucher.RedeemVoucherRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.blue_voucher.RedeemVoucherViewModel
import com.google.gson.Gson

/** Redeems a voucher and emits cached and fresh responses to the given scope. */
internal class RedeemVoucherWithCache(
    private val requestKey: String?,
    private val request: RedeemVoucherReq,
    private val viewModel: RedeemVoucherViewModel,
    private val repository: ApiRepository) {
    /**
     * Both flags are fixed. With useCache false, the early cache read and the write after success
     * are skipped, but the Caching branch still reads the store.
     */
    private val useCache = false
    private val showLoading = true

    /**
     * Falls back to the default locale string when the key is absent or getString yields null, so
     * keys always get a language part.
     */
    private fun language(): String = PrefsMigration.setupPrefsRef.getString(
        "com.gardelia.korek.pref_device_language_selected",
        PrefsMigration.DEFAULT_LOCALE.toString()
    ) ?: PrefsMigration.DEFAULT_LOCALE.toString()

    private fun readCache(key: String): RedeemVoucherRsp? {
        val prefs = PrefsMigration.setupPrefsRef
        val storeKey = cacheKey(viewModel.tag, key, language())
        // The contains check returns null for a missing entry instead of parsing the "{}" default.
        return if (prefs.contains(storeKey)) Gson().fromJson(
            prefs.getString(storeKey, "{}"),
            RedeemVoucherRsp::class.java
        ) as RedeemVoucherRsp else null
    }

    suspend fun load(scope: LiveDataScope<Any?>) {

        if (useCache && requestKey != null) {
            val key = requestKey
            val cached: RedeemVoucherRsp? = readCache(key)
            if (cached != null) {
                val req: RedeemVoucherReq = request
                scope.emit(ApiDataModel(req, cached))
            }
        }

        val result = repository.redeemVoucher(request = request)

        // Posting false only after the repository returns keeps loading shown for the whole call.
        if (showLoading) {
            viewModel.statusLiveData.postValue(false)
        }

        when (result) {
            is Result.Failure -> {
                // Failures are converted using the request key, while server failures pass their
                // own status code unchanged.
                viewModel.eventLiveData.postValue(
                    BaseViewModel.toStatusCode(result, requestKey))
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(result.statusCode)
            }
            is Result.Success -> {
                val req: RedeemVoucherReq = request
                val data = result.value
                scope.emit(ApiDataModel(req, data))
                // The timestamp is saved on every success that has a key, whether or not useCache
                // is set.
                if (requestKey != null) {
                    val key = requestKey
                    putTimestamp(
                        PrefsMigration.setupPrefsRef.edit(),
                        timestampKey("lastTs", key, language())
                    )
                }
                if (useCache && requestKey != null) {
                    val key = requestKey
                    val success = result
                    val editor = PrefsMigration.setupPrefsRef.edit()
                    val storeKey = cacheKey(viewModel.tag, key, language())
                    saveResult(success, Gson(), editor, storeKey)
                }
            }
            is Result.Caching -> {
                if (requestKey != null) {
                    val key = requestKey
                    val cached: RedeemVoucherRsp? = readCache(key)
                    if (cached != null) {
                        val req: RedeemVoucherReq = request
                        scope.emit(ApiDataModel(req, cached))
                    }
                }
            }
        }

        // The lookup runs even when requestKey is null, so a job stored under a null key is
        // cancelled as well.
        val callback = viewModel.jobs[requestKey]
        if (callback != null) {
            callback.cancel()
        }
    }
}
