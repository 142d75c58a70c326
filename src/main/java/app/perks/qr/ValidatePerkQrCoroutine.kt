/*
 * Sends a perk QR validation request through the repository and emits the outcome into a LiveData
 * scope, with optional use of a response cached in shared preferences. Cached entries are keyed by
 * the view model's tag, the cache key and the selected language, so each language keeps its own
 * copy. Errors go to the view model's event LiveData, and each result branch ends by cancelling
 * the job stored under the cache key.
 */
package app.perks.qr

import androidx.lifecycle.LiveDataScope
import app.network.ApiRepository
import app.prefs.PrefsMigration
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.perk.valide_qr_code.ValidatePerkQRCodeReq
import com.gardelia.korek.apis.models.perk.valide_qr_code.ValidatePerkQRCodeRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.perks.PerksViewModel
import com.google.gson.Gson

/**
 * Validates a perk QR code and emits the response; [cacheKey] selects the cached copy
 * kept in the preferences.
 */
class ValidatePerkQrCoroutine(
    private val cacheKey: String?,
    private val request: ValidatePerkQRCodeReq,
    private val viewModel: PerksViewModel,
    private val repository: ApiRepository) {

    /**
     * When set, the loader status is posted false once the request returns.
     */
    private val showHideLoader = false
    // When set, the cached response is emitted before the request and a successful one is cached.
    private val showCachedOnFailure = false

    suspend fun run(collector: LiveDataScope<ApiDataModel<*, Any>>) {
        if (showCachedOnFailure && cacheKey != null) {
            val cached = readCache(cacheKey)
            if (cached != null) collector.emit(ApiDataModel(request, cached))
        }

        val result = repository.validatePerkQrCode(request)

        if (showHideLoader) viewModel.statusLiveData.postValue(false)

        when (result) {
            is Result.Success -> {
                collector.emit(ApiDataModel(request, result.value))
                if (cacheKey != null) {
                    // Records when this fetch succeeded under a key built from "lastTs", the cache
                    // key and the language, whether or not the response itself is cached.
                    PrefsMigration.setupPrefsRef.edit().also { editor ->
                        val ts = CacheKeys.buildTimestampKey("lastTs", cacheKey, languageSelected())
                        CacheKeys.markTimestamp(editor, ts)
                    }
                }
                if (showCachedOnFailure && cacheKey != null) {
                    saveCache(cacheKey, result)
                }
            }
            is Result.Failure -> {
                // The failure is mapped to a status code using the cache key, and the method
                // returns right after cancelling, so nothing is emitted.
                val code = BaseViewModel.toStatusCode(result, cacheKey)
                viewModel.eventLiveData.setValue(code)
                cancelJob()
                return
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.setValue(result.statusCode)
            }
            is Result.Caching -> {
                // A caching result emits the stored response only when one exists for this key;
                // otherwise the collector gets nothing.
                if (cacheKey != null) {
                    val cached = readCache(cacheKey)
                    if (cached != null) collector.emit(ApiDataModel(request, cached))
                }
            }
        }

        cancelJob()
    }
    /**
     * Falls back to the default locale both when the preference is missing and when it holds null.
     */
    private fun languageSelected(): String {
        return PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())
            ?: PrefsMigration.DEFAULT_LOCALE.toString()
    }
    private fun saveCache(key: String, result: Result.Success<ValidatePerkQRCodeRsp>) {
        PrefsMigration.setupPrefsRef.edit().also { editor ->
            val tempKey = CacheKeys.buildKey(viewModel.tag, key, languageSelected())
            CacheKeys.saveResponse(result, Gson(), editor, tempKey)
        }

    }
    /**
     * Returns null when no entry exists; otherwise the stored JSON is parsed back into a response.
     */
    private fun readCache(key: String?): ValidatePerkQRCodeRsp? {
        val ref = PrefsMigration.setupPrefsRef
        val tempKey = CacheKeys.buildKey(viewModel.tag, key, languageSelected())
        if (!ref.contains(tempKey))
            return null
        return Gson().fromJson(ref.getString(tempKey, "{}"), ValidatePerkQRCodeRsp::class.java) as ValidatePerkQRCodeRsp
    }
    /**
     * Cancels the view model job registered under the cache key, if there is one, so it runs only
     * after every emit.
     */
    private fun cancelJob() {
        viewModel.jobs[cacheKey]?.also {
            it.cancel()
        }
    }
}
