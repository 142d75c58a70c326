/*
 * Makes the pay-me number API call for a LiveData builder and routes the outcome. Response data is
 * emitted to the LiveData scope, errors are posted to the view model's eventLiveData, and the
 * loading flag can be turned off. Responses are cached in shared preferences under a key built
 * from the view model tag, resultKey and the selected language. A success timestamp is also stored
 * per resultKey and language. When resultKey is null, every cache, timestamp and job step is
 * skipped.
 */
package esim.paymenumber

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration as AppPreferences
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.pay_me.number.ESimPayMeNumberReq
import com.gardelia.korek.apis.models.esim.pay_me.number.ESimPayMeNumberRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.number.PayMeConfirmNumberViewModel
import com.google.gson.Gson

/**
 * Preference holding the chosen device language. Its value, or DEFAULT_LOCALE when absent, keeps
 * cache entries separate per language.
 */
private const val K_SELECTED_LANG = "com.gardelia.korek.pref_device_language_selected"

suspend fun PayMeNumberSubmitCoroutine(
    resultKey: String?,
    data: ESimPayMeNumberReq,
    viewModel: PayMeConfirmNumberViewModel,
    result: LiveDataScope<ApiDataModel<*, *>>,
    repository: ApiRepository,
    useCache: Boolean,
    hideLoading: Boolean
) {
    // Emit the stored response before calling the API when caching is on
    if (useCache && resultKey != null) {
        val prefs = AppPreferences.sharesPrefs
        val profileKey = prefs.getString(
            K_SELECTED_LANG, AppPreferences.DEFAULT_LOCALE.toString()
        ) ?: AppPreferences.DEFAULT_LOCALE.toString()
        val lastStoredKey = CacheKeys.buildKey(
            viewModel.tag, resultKey, profileKey
        )
        val cachedData = if (prefs.contains(lastStoredKey))
            Gson().fromJson(
                prefs.getString(lastStoredKey, "{}"),
                ESimPayMeNumberRsp::class.java
            ) as ESimPayMeNumberRsp else null

        if (cachedData != null) {
            result.emit(ApiDataModel(data, cachedData))
        }
    }

    // With useCache on, observers may already hold the cached value before this call returns.
    val response = repository.payMeEnterNumber(data)
    // postValue works from any thread, which is needed when this runs on Dispatchers.IO as the
    // click listener starts it.
    if (hideLoading) {
        viewModel.statusLiveData.postValue(false)
    }
    when (response) {
        is Result.Caching -> {
            // A Caching result reads the stored response even when useCache is false. Nothing is
            // emitted if no entry exists.
            if (resultKey != null) {
                val prefs = AppPreferences.sharesPrefs
                val profileKey = prefs.getString(
                    K_SELECTED_LANG, AppPreferences.DEFAULT_LOCALE.toString()
                ) ?: AppPreferences.DEFAULT_LOCALE.toString()
                val lastStoredKey = CacheKeys.buildKey(
                    viewModel.tag, resultKey, profileKey
                )
                val cachedData = if (prefs.contains(lastStoredKey))
                    Gson().fromJson(
                        prefs.getString(lastStoredKey, "{}"),
                        ESimPayMeNumberRsp::class.java
                    ) as ESimPayMeNumberRsp else null

                if (cachedData != null) {
                    result.emit(ApiDataModel(data, cachedData))
                }
            }
        }

        is Result.Failure -> {
            // Failure and ServerFailure emit no data to the LiveData, so observers learn of them
            // only through eventLiveData.
            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(response, resultKey))
        }

        is Result.ServerFailure -> {
            viewModel.eventLiveData.postValue(response.statusCode)
        }

        is Result.Success -> {
            // Emitted before the preference writes, so observers receive the data even if those
            // writes throw.
            result.emit(ApiDataModel(data, response.value))

            if (resultKey != null) {
                val editor = AppPreferences.sharesPrefs.edit()
                val prefs = AppPreferences.sharesPrefs
                val profileKey = prefs.getString(
                    K_SELECTED_LANG,
                    AppPreferences.DEFAULT_LOCALE.toString()
                ) ?: AppPreferences.DEFAULT_LOCALE.toString()
                // Written on every success that has a resultKey, whatever useCache is. The key
                // uses the fixed "lastTs" prefix rather than viewModel.tag.
                val lastStoredKey = CacheKeys.buildTimestampKey(
                    "lastTs",
                    resultKey,
                    profileKey
                )
                CacheKeys.saveTimestamp(editor, lastStoredKey)
            }

            if (useCache && resultKey != null) {
                val editor = AppPreferences.sharesPrefs.edit()
                val prefs = AppPreferences.sharesPrefs
                val profileKey = prefs.getString(
                    K_SELECTED_LANG,
                    AppPreferences.DEFAULT_LOCALE.toString()
                ) ?: AppPreferences.DEFAULT_LOCALE.toString()
                val lastStoredKey = CacheKeys.buildKey(
                    viewModel.tag, resultKey, profileKey
                )
                // This is the only place the cache is filled, so a response is stored only when
                // the call ran with useCache on.
                CacheKeys.saveResponse(response, Gson(), editor, lastStoredKey)
            }
        }
    }

    // Completes the Job() the click listener registered for this key. The as? cast skips jobs that
    // are not CompletableJob. This is not reached if the API call or an emit throws.
    if (resultKey != null) {
        (viewModel.jobs[resultKey] as? kotlinx.coroutines.CompletableJob)?.complete()
    }
}
