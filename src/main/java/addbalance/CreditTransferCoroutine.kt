/*
 * Performs a credit transfer through the repository and emits the outcome, wrapped with its
 * request, to a LiveData scope. When caching is requested, a copy of the response stored in
 * SharedPreferences is emitted before the network call. Failures become status codes on the view
 * model's eventLiveData. A success records a timestamp and, with caching on, stores the response
 * under a key built from the view model tag, cache key and selected language. A Caching result
 * replays that stored copy, and the job registered under cacheKey is cancelled last.
 */
package addbalance

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.CreditTransferReq
import com.gardelia.korek.apis.models.CreditTransferResp
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceViewModel
import com.google.gson.Gson

/**
 * Assigning LiveData.value must happen on the main thread, so this has to run in a main-thread
 * scope such as the default liveData builder.
 */
suspend fun LiveDataScope<Any>.CreditTransferCoroutine(
    cacheKey: String?,
    request: CreditTransferReq,
    viewModel: AddBalanceViewModel,
    useCache: Boolean = false,
    showLoader: Boolean = true,
    repo: ApiRepository
) {
    var response: Result<CreditTransferResp?>? = null
    var cachedResponse: CreditTransferResp? = null
    // Emit the cached response before the network call
    if (useCache && cacheKey != null) {
        // Falls back to DEFAULT_LOCALE when the preference is absent or null, so each language
        // reads and writes its own cache entry.
        val languageCode = PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.DEFAULT_LOCALE.toString()
        ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
        val key = CacheKeys.buildKey(viewModel.tag, cacheKey, languageCode)
        val prefs = PrefsMigration.setupPrefsRef
        if (prefs.contains(key)) {
            val gson = Gson()
            // The contains check means the "{}" default is only used if the stored value is null.
            cachedResponse = gson.fromJson(
                prefs.getString(
                    key,
                    "{}"
                ), CreditTransferResp::class.java
            ) as CreditTransferResp
        }
        if (cachedResponse != null) {
            emit( ApiDataModel(request,cachedResponse))
        }
    }
    // Runs even after a cache hit, so observers can receive two emissions: the cached copy first,
    // then the fresh one.
    response = repo.transferCredit(request)
    if (showLoader) {
        // Only set after the call returns, whatever its outcome.
        viewModel.statusLiveData.value = false
    }
    // Failure is converted with the cacheKey, while ServerFailure forwards its own statusCode
    // unchanged.
    when (response) {
        is Result.Failure -> viewModel.eventLiveData.value =
            BaseViewModel.toStatusCode((response as Result.Failure<*>?)!!, cacheKey)

        is Result.ServerFailure -> viewModel.eventLiveData.value =
            (response as Result.ServerFailure<*>).statusCode

        is Result.Success -> {
            emit(( ApiDataModel(request,(response as Result.Success<CreditTransferResp?>).value)))
            if (cacheKey != null) {
                val languageCode = PrefsMigration.setupPrefsRef.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.DEFAULT_LOCALE.toString()
                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                // This key joins "lastTs", cacheKey and the language without the view model tag,
                // unlike the keys from buildKey.
                val lastKey = "lastTs$cacheKey$languageCode"
                CacheKeys.commitTimestamp(PrefsMigration.setupPrefsRef.edit(), lastKey)
            }
            // The timestamp above is committed whenever cacheKey is set, even if useCache is false
            // and no body is stored.
            if (useCache && cacheKey != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                val languageCode = PrefsMigration.setupPrefsRef.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.DEFAULT_LOCALE.toString()
                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                val key = CacheKeys.buildKey(viewModel.tag, cacheKey, languageCode)
                val gson = Gson()
                CacheKeys.saveSuccessToPrefs(
                    (response as Result.Success<CreditTransferResp?>?)!!,
                    gson,
                    editor,
                    key
                )
            }
        }

        is Result.Caching -> {
            // Shadows the outer variable, and the stored copy is read here even when useCache is
            // false.
            var cachedResponse: CreditTransferResp? = null
            if (cacheKey != null) {
                val languageCode = PrefsMigration.setupPrefsRef.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsMigration.DEFAULT_LOCALE.toString()
                ) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                val key = CacheKeys.buildKey(viewModel.tag, cacheKey, languageCode)
                val prefs = PrefsMigration.setupPrefsRef
                if (prefs.contains(key)) {
                    val gson = Gson()
                    cachedResponse = gson.fromJson(
                        prefs.getString(
                            key,
                            "{}"
                        ), CreditTransferResp::class.java
                    ) as CreditTransferResp
                }
                if (cachedResponse != null) {
                    emit(ApiDataModel(request,cachedResponse))
                }
            }
        }
    }
    // Runs after every branch; when cacheKey is null the lookup uses the null key.
    viewModel.jobs[cacheKey]?.cancel()
}
