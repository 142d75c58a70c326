/*
 * Sends one loan application through the repository and turns the outcome into LiveData updates on
 * the add-balance view model. invoke may first emit a cached StatuscodeResp, then awaits
 * applyLoan, clears the loader flag, and either posts an error event or emits the response to the
 * collector. On success it stores a timestamp under the cache key. cachedValue and the save step
 * build preference keys from the view model tag, the cache key and the selected device language,
 * so cached entries are kept apart per language.
 */
package addbalance

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.loans.apply.ApplyLoanReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsMigration.DEFAULT_LOCALE
import app.prefs.PrefsMigration.setupPrefsRef
import java.util.Date
import kotlin.reflect.KClass

class ApplyLoanCoroutine(
    private val cacheKey: String?,
    private val request: ApplyLoanReq,
    private val viewModel: AddBalanceViewModel,
    private val repository: ApiRepository
) {
    /**
     * These are fixed values: with useCache false, neither the early cache emit nor the result
     * save runs, and with showLoader true, statusLiveData is always set to false after the
     * request.
     */
    private val useCache = false
    private val showLoader = true

    private fun cachedValue(key: String): StatuscodeResp? {
        val prefs = setupPrefsRef
        // If the stored language is null, the default locale string is used, so the key builder
        // never gets null.
        val languageCode = prefs.getString(
            "com.gardelia.korek.pref_device_language_selected",
            DEFAULT_LOCALE.toString()
        ) ?: DEFAULT_LOCALE.toString()
        val prefKey = CacheKeys.buildPrefKey(viewModel.tag, key, languageCode)
        // Generic preference read by type; for StatuscodeResp only the JSON branch applies
        val type: KClass<*> = StatuscodeResp::class
        // type is always StatuscodeResp::class, so no primitive, Date or IntArray branch matches.
        // The result comes from the contains check: JSON parsed by Gson when the key exists,
        // otherwise null.
        return when {
            type == String::class -> prefs.getString(prefKey, null) as StatuscodeResp?
            type == Int::class -> prefs.getInt(prefKey, -1) as StatuscodeResp?
            type == Boolean::class -> prefs.getBoolean(prefKey, false) as StatuscodeResp?
            type == Float::class -> prefs.getFloat(prefKey, -1f) as StatuscodeResp?
            type == Long::class -> prefs.getLong(prefKey, -1L) as StatuscodeResp?
            type == Date::class -> {
                if (prefs.contains(prefKey)) {
                    Date(prefs.getLong(prefKey, -1L)) as StatuscodeResp?
                } else {
                    null
                }
            }
            type == IntArray::class -> {
                if (prefs.contains(prefKey)) {
                    prefs
                        .getString(prefKey, null)?.split(",")
                        ?.map { it.toInt() }?.toIntArray() as StatuscodeResp
                } else {
                    null
                }
            }
            // An explicit NullPointerException is thrown if Gson yields null for the stored
            // string, so an existing key never returns null silently.
            prefs.contains(prefKey) -> Gson().fromJson(
                prefs.getString(prefKey, "{}"),
                StatuscodeResp::class.java
            ) ?: throw NullPointerException("null cannot be cast to non-null type com.gardelia.korek.apis.models.StatuscodeResp")
            else -> null
        }
    }

    suspend fun invoke(
        collector: LiveDataScope<ApiDataModel<*, Any>?>
    ) {
        if (useCache && cacheKey != null) {
            cachedValue(cacheKey)?.also {
                collector.emit(ApiDataModel(request, it))
            }
        }
        // This suspends until the repository returns one of the Result cases handled below.
        val result = repository.applyLoan(request)
        if (showLoader) {
            // The loader is turned off before the result is dispatched, whichever case follows.
            viewModel.statusLiveData.postValue(false)
        }
        // Failure is mapped to a status code together with the cache key, while ServerFailure
        // already carries its own status code.
        when (result) {
            is Result.Failure -> viewModel.eventLiveData.postValue(
                BaseViewModel.toStatusCode(
                    result,
                    cacheKey
                )
            )
            is Result.ServerFailure -> viewModel.eventLiveData.postValue(
                result.statusCode
            )
            is Result.Success -> {
                collector.emit(ApiDataModel(request, result.value))
                // The timestamp is saved whenever a cache key exists, even while useCache is
                // false. Its key combines "lastTs", the cache key and the current language.
                cacheKey?.also {
                    val editor = setupPrefsRef.edit()
                    CacheKeys.saveTimestamp(
                        editor,
                        (CacheKeys.buildTimestampKey(
                            "lastTs",
                            it,
                            setupPrefsRef.getString(
                                "com.gardelia.korek.pref_device_language_selected",
                                DEFAULT_LOCALE.toString()
                            ) ?: DEFAULT_LOCALE.toString()
                        ))
                    )
                }
                if (useCache && cacheKey != null) {
                    val editor = setupPrefsRef.edit()
                    val prefKey = CacheKeys.buildPrefKey(
                        viewModel.tag, cacheKey, setupPrefsRef.getString(
                            "com.gardelia.korek.pref_device_language_selected",
                            DEFAULT_LOCALE.toString()
                        ) ?: DEFAULT_LOCALE.toString()
                    )
                    val gson = Gson()
                    CacheKeys.saveResult(result, gson, editor, prefKey)
                }
            }
            is Result.Caching -> {
                // For a Caching result, the stored value is replayed, and nothing is emitted if
                // the key is null or nothing is stored.
                cacheKey?.let {
                    cachedValue(it)?.also { cachedValue ->
                        collector.emit(ApiDataModel(request, cachedValue))
                    }
                }
            }
        }
        // This cancels the view model job stored under the same cache key, if there is one, after
        // every outcome.
        viewModel.jobs[cacheKey]?.cancel()
    }
}
