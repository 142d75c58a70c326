/*
 * Makes the NassWallet payment call for an eSIM purchase and reports the outcome through a
 * LiveDataScope, so invoke is meant to run inside a liveData builder and emits ApiDataModel
 * values. Once the call returns, it posts false to the view model's status LiveData and then
 * handles the result. Success is emitted, failures go to eventLiveData, and a Caching result is
 * answered from shared preferences. It finishes by cancelling the view model's job for the key.
 * The cache and timestamp keys both include the selected device language, so each language has its
 * own entries.
 */
package app.esim.summary

import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.nasswallet.ESimPayNassWalletReq
import com.gardelia.korek.apis.models.esim.nasswallet.ESimPayNassWalletRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryViewModel
import com.google.gson.Gson
import app.prefs.PrefsHelper.DEFAULT_LOCALE
import app.prefs.PrefsHelper.setupPrefsRef
import app.cache.CacheKeys as Helpers

private const val PREF_DEVICE_LANGUAGE_SELECTED = "com.gardelia.korek.pref_device_language_selected"

class PayNassWalletCoroutine(
    private val key: String?,
    private val apiCall: suspend (ESimPayNassWalletReq) -> Result<*>,
    private val request: ESimPayNassWalletReq,
    private val viewModel: ESimSummaryViewModel
) {
    /**
     * Both flags are fixed, so useCache being false means the cache checks before the call and
     * after a success never run; only the Caching branch reads preferences.
     */
    private val showLoading = true
    private val useCache = false

    suspend operator fun LiveDataScope<ApiDataModel<*, *>>.invoke() {

        if (useCache && key != null) {
            val cachedRsp: ESimPayNassWalletRsp? = readCachedRsp(key)
            if (cachedRsp != null) {
                emit(ApiDataModel(request, cachedRsp))
            }
        }

        val response = apiCall(request)

        // Posted for every result type, before any emit or event.
        if (showLoading)
            viewModel.statusLiveData.postValue(false)

        when (response) {
            is Result.Success -> {
                emit(ApiDataModel(request, response.value))

                // The timestamp is written only on success, and saveLastTimestamp does nothing
                // when key is null.
                saveLastTimestamp(key)
                if (useCache && key != null) {
                    saveResult(key, response)
                }
            }
            is Result.Failure -> {
                // toStatusCode turns the failure into the value posted as an event, using the key.
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(response, key))
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(response.statusCode)
            }
            is Result.Caching -> {
                // A Caching result with a null key, or with no stored entry, emits nothing.
                if (key != null) {
                    val cachedRsp: ESimPayNassWalletRsp? = readCachedRsp(key)
                    if (cachedRsp != null) {
                        emit(ApiDataModel(request, cachedRsp))
                    }
                }
            }
        }

        // Cancels the job registered for this key, if there is one; runs after every branch.
        viewModel.jobs[key]?.cancel()
    }

    /**
     * Returns null when no entry exists under the tag/key/language cache key; otherwise it parses
     * the stored JSON with Gson.
     */
    private fun readCachedRsp(key: String): ESimPayNassWalletRsp? {
        val prefs = setupPrefsRef
        // The language falls back to DEFAULT_LOCALE both when the preference is missing and when
        // getString returns null.
        val prefKey = Helpers.cacheKey(
            viewModel.tag,
            key,
            setupPrefsRef.getString(PREF_DEVICE_LANGUAGE_SELECTED, DEFAULT_LOCALE.toString()) ?: DEFAULT_LOCALE.toString()
        )
        return if (prefs.contains(prefKey)) {
            Gson().fromJson(prefs.getString(prefKey, "{}"), ESimPayNassWalletRsp::class.java) as ESimPayNassWalletRsp
        } else {
            null
        }
    }

    /**
     * Stores the current timestamp under a key joined from "lastTs", the key and the language.
     */
    private fun saveLastTimestamp(key: String?) {
        key?.let { _key ->
            val prefs = setupPrefsRef.edit()
            Helpers.putTimestamp(
                prefs,
                Helpers.joinKey(
                    "lastTs",
                    _key,
                    setupPrefsRef.getString(PREF_DEVICE_LANGUAGE_SELECTED, DEFAULT_LOCALE.toString()) ?: DEFAULT_LOCALE.toString()
                )
            )
        }
    }

    /**
     * Writes the successful result under the same cache key that readCachedRsp reads.
     */
    private fun saveResult(key: String, response: Result.Success<*>) {
        val prefs = setupPrefsRef.edit()
        val prefKey = Helpers.cacheKey(
            viewModel.tag,
            key,
            setupPrefsRef.getString(PREF_DEVICE_LANGUAGE_SELECTED, DEFAULT_LOCALE.toString()) ?: DEFAULT_LOCALE.toString()
        )
        Helpers.putResult(response, Gson(), prefs, prefKey)
    }
}
