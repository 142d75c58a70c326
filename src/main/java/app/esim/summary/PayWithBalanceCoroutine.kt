/*
 * Runs a pay-with-balance request for the eSIM summary screen inside a LiveData builder and sends
 * the outcome to the view model. emitResults calls the injected API reference and clears the
 * loading flag. It then emits an ApiDataModel on success, or pushes a status code to the view
 * model's event LiveData on a failure. Shared preferences hold a per-key timestamp and, when
 * caching is on, the stored response, keyed by view model tag, key and selected language.
 */
package app.esim.summary

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys.buildKey
import app.cache.CacheKeys.buildKey as namedKey
import app.cache.putTimestamp as putValue
import app.cache.CacheKeys.saveResult
import app.handlers.ApiCallReference
import app.prefs.PrefsMigration.DEFAULT_LOCALE
import app.prefs.PrefsMigration.setupPrefsRef
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.pay_balance.PayWithBalanceReq
import com.gardelia.korek.apis.models.esim.pay_balance.PayWithBalanceRsp
import com.gardelia.korek.base.BaseViewModel.Companion.toStatusCode
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryViewModel
import com.google.gson.Gson
import java.util.Date
import kotlin.reflect.KClass

class PayWithBalanceCoroutine(
    private val key: String?,
    private val apiCall: ApiCallReference,
    private val request: PayWithBalanceReq,
    private val viewModel: ESimSummaryViewModel
) {

    /**
     * Gates both the early cached emit before the call and the save after a success; each also
     * needs a non-null key.
     */
    val useCache = false
    val showLoading = true

    suspend fun LiveDataScope<Any?>.emitResults() {

        // Emits stored data before the network result arrives, so observers may receive two values
        // for one call.
        if (useCache && key != null) cachedValue(key)?.let { emit(ApiDataModel(request, it)) }

        @Suppress("UNCHECKED_CAST")
        val response = apiCall.invoke(request) as Result<PayWithBalanceRsp>

        // Cleared once the call returns, before the outcome is inspected, so every result type
        // ends the loading state.
        if (showLoading) viewModel.statusLiveData.value = false

        when (response) {

            is Result.Failure -> viewModel.eventLiveData.setValue(response.toStatusCode(key))

            is Result.ServerFailure -> viewModel.eventLiveData.value = response.statusCode

            is Result.Success -> {
                emit(ApiDataModel(request, response.value))
                key?.let {
                    // The timestamp key combines "lastTs", the request key and the current
                    // language, so each language keeps its own time.
                    setupPrefsRef.edit().putValue(
                        namedKey(
                            "lastTs",
                            it,
                            languageOrDefault()
                        )
                    )
                }
                if (useCache && key != null) {
                    saveResult(
                        response,
                        Gson(),
                        setupPrefsRef.edit(),
                        buildKey(viewModel.tag, key, languageOrDefault())
                    )
                }
            }

            is Result.Caching -> if (key != null) {
                // A Caching result emits nothing when no stored value exists.
                cachedValue(key)?.let {
                    emit(ApiDataModel(request, it))
                }
            }
        }
        // Runs after every branch; it cancels the view model job registered under this key.
        viewModel.jobs[key]?.cancel()
    }

    private fun languageOrDefault(): String {
        // Falls back to the default locale both when the preference is missing and when it holds
        // null.
        return setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            DEFAULT_LOCALE.toString()
        ) ?: DEFAULT_LOCALE.toString()
    }

    // Reads the stored response under the view model's tag, the key and the selected language,
    // decoding it according to the response type.
    private fun cachedValue(key: String): PayWithBalanceRsp? {
        val prefKey = buildKey(viewModel.tag, key, languageOrDefault())
        val type: KClass<*> = PayWithBalanceRsp::class
        // The type is fixed to PayWithBalanceRsp, so the final branch decodes the stored JSON and
        // returns null when the key is absent.
        return when (type) {
            String::class -> setupPrefsRef.getString(prefKey, null) as PayWithBalanceRsp?
            Int::class -> setupPrefsRef.getInt(prefKey, -1) as PayWithBalanceRsp?
            Boolean::class -> setupPrefsRef.getBoolean(prefKey, false) as PayWithBalanceRsp?
            Float::class -> setupPrefsRef.getFloat(prefKey, -1f) as PayWithBalanceRsp?
            Long::class -> setupPrefsRef.getLong(prefKey, -1) as PayWithBalanceRsp?
            Date::class -> if (setupPrefsRef.contains(prefKey)) Date(
                setupPrefsRef.getLong(prefKey, -1L)
            ) as PayWithBalanceRsp? else null
            IntArray::class -> (if (setupPrefsRef.contains(prefKey)) setupPrefsRef.getString(
                prefKey,
                null
            )?.split(",")?.map { it.toInt() }?.toIntArray() as PayWithBalanceRsp else null)
            else -> if (setupPrefsRef.contains(prefKey)) Gson().fromJson(
                setupPrefsRef.getString(prefKey, "{}"),
                PayWithBalanceRsp::class.java
            ) as PayWithBalanceRsp else null
        }
    }

}
