/*
 * Runs one voucher-redeem call through the API repository and routes the result by type. Failures
 * are posted as status events on the blue page view model, while success or caching answers are
 * emitted to the LiveData collector, paired with the request. A success also stores a last-fetch
 * timestamp keyed by the cache key and the selected language. Finally, the view model job
 * registered under the cache key is cancelled.
 */
package app.blue.page

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.accounts.redeem_voucher.RedeemVoucherReq
import com.gardelia.korek.apis.models.accounts.redeem_voucher.RedeemVoucherRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.bluePage.BlueViewModel
import java.util.Date

class RedeemVoucherJob(
    private val cacheKey: String?,
    private val request: RedeemVoucherReq,
    private val viewModel: BlueViewModel,
    private val repository: ApiRepository
) {
    /**
     * When true with a non-null key, a stored response is emitted before the call and a success is
     * saved as JSON.
     */
    private val cacheEnabled = false
    private val showLoading = true

    /**
     * Read on every access, falling back to the default locale when the stored value is missing or
     * null.
     */
    private val languageSelected: String
        get() = PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()
        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()

    suspend fun run(collector: LiveDataScope<ApiDataModel<*, *>>) {
        if (cacheEnabled && cacheKey != null) {
            readCached(cacheKey!!)?.let { collector.emit(ApiDataModel(request, it)) }
        }

        val result = repository.redeemVoucher(request)
        // Clears loading before branching, so it ends for every result type.
        if (showLoading) viewModel.statusLiveData.postValue(false)

        // Caching emits only when a key exists and a response is stored under it; otherwise
        // nothing reaches the collector.
        when (result) {
            is Result.Failure -> viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
            is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
            is Result.Caching ->
                cacheKey?.let { key ->
                    readCached(key)?.let { collector.emit(ApiDataModel(request, it)) }
                }

            is Result.Success -> {
                collector.emit(ApiDataModel(request, result.value))
                // Skipped when the key or the preferences editor is null.
                cacheKey?.let { key ->
                    PrefsMigration.setupPrefsRef.edit()?.let { editor ->
                        val lastTimeStampKey = CacheKeys.buildKey("lastTs", key, languageSelected)
                        CacheKeys.saveTimestamp(editor, lastTimeStampKey)
                    }
                }

                if (cacheEnabled && cacheKey != null) {
                    PrefsMigration.setupPrefsRef.edit()?.let { editor ->
                        CacheKeys.saveResult(
                            result,
                            com.google.gson.Gson(),
                            editor,
                            CacheKeys.buildCacheKey(viewModel.tag, cacheKey!!, languageSelected)
                        )
                    }
                }
            }
        }
        // Runs after every result type; with no job under the key, nothing is cancelled.
        viewModel.jobs[cacheKey]?.cancel()
    }

    // Reads the response cached under this key for the selected language, or null when none is stored.
    @Suppress("UNCHECKED_CAST")
    private fun readCached(cacheKey: String): RedeemVoucherRsp? {
        val prefs = PrefsMigration.setupPrefsRef
        val masterKeyAlias = PrefsHelper.masterKeyAlias

        val key = CacheKeys.buildCacheKey(viewModel.tag, cacheKey, languageSelected)

        // The tested class is RedeemVoucherRsp itself, so only the last branch matches and decodes
        // the stored JSON with Gson, giving null when the key is absent.
        return when (RedeemVoucherRsp::class) {
            String::class -> prefs.getString(key, null)
            Int::class -> prefs.getInt(key, -1)
            Boolean::class -> prefs.getBoolean(key, false)
            Float::class -> prefs.getFloat(key, -1f)
            Long::class -> prefs.getLong(key, -1L)
            Date::class -> if (prefs.contains(key)) Date(prefs.getLong(key, -1L)) else null
            IntArray::class -> if (prefs.contains(key)) {
                prefs.getString(key, null)?.split(",")
                    ?.map(String::toInt)
                    ?.toIntArray() as RedeemVoucherRsp
            } else null

            else -> if (prefs.contains(key)) com.google.gson.Gson().fromJson(
                prefs.getString(key, "{}"), RedeemVoucherRsp::class.java
            ) as RedeemVoucherRsp
            else null

        } as RedeemVoucherRsp?
    }
}
