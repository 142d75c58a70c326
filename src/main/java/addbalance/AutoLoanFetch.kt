/*
 * Runs one auto-loan switch request inside a LiveData builder and passes its result to observers,
 * with an optional cached copy emitted first. The cached entry is looked up by the view model's
 * tag, the cache key and the current language. The network result then does one of three things:
 * it posts an error event, it emits the fresh value and records it, or it re-emits the cache. It
 * also updates shared state on the view model: its status stream, its event stream and its job
 * map.
 */
package addbalance

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.loans.auto_loan.AutoLoanReq
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsHelper

/**
 * Each emission pairs the request with the value cast to T. With a cache hit followed by a
 * success, observers receive two values, the cached one and then the fresh one.
 */
suspend fun <T> LiveDataScope<ApiDataModel<*, T>>.autoLoanFetch(
    useCache: Boolean,
    cacheKey: String?,
    request: AutoLoanReq,
    viewModel: BaseViewModel,
    repository: ApiRepository,
    showLoading: Boolean,
) {
    // Emit the cached response before the network call.
    if (useCache && cacheKey != null) {
        // The selected device language, or the current locale if none is stored, is part of every
        // cache key, so switching language reads a separate entry.
        val language = PrefsHelper.setupPrefsRef.getString(
            "com.gardelia.korek.pref_device_language_selected",
            PrefsHelper.locale.toString()
        ) ?: PrefsHelper.locale.toString()
        PrefsHelper.get<StatuscodeResp>(CacheKeys.buildKey(viewModel.tag, cacheKey, language))
            ?.let { emit(ApiDataModel<Any?, T>(request, it as T)) }
    }

    val result = repository.switchAutoLoan(request)
    if (showLoading)
        // Only when showLoading is set, false is posted to the status stream before the outcome is
        // handled, on success and failure alike.
        viewModel.statusLiveData.postValue(false)

    when (result) {
        is Result.Failure -> viewModel.eventLiveData.postValue((BaseViewModel.toStatusCode(result, cacheKey)))
        is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
        is Result.Success -> {
            emit(ApiDataModel<Any?, T>(request, result.value as T))
            // The timestamp is written whenever a cacheKey exists, even when useCache is false.
            // For example, useCache=false with key "x" records only the time under the "lastTs"
            // key, not the response body.
            cacheKey?.let { it1 ->
                val editor = PrefsHelper.setupPrefsRef.edit()
                val language = PrefsHelper.setupPrefsRef.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsHelper.locale.toString()
                ) ?: PrefsHelper.locale.toString()
                CacheKeys.putTimestamp(editor, CacheKeys.composeKey("lastTs", it1, language))
            }
            if (useCache && cacheKey != null) {
                val editor = PrefsHelper.setupPrefsRef.edit()
                val language = PrefsHelper.setupPrefsRef.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsHelper.locale.toString()
                ) ?: PrefsHelper.locale.toString()
                CacheKeys.saveResult(
                    result,
                    Gson(),
                    editor,
                    CacheKeys.buildKey(viewModel.tag, cacheKey, language)
                )
            }
        }
        is Result.Caching -> {
            // A Caching result carries no value and re-reads the stored entry. Nothing is emitted
            // when cacheKey is null or no entry is stored.
            cacheKey?.let {
                val language = PrefsHelper.setupPrefsRef.getString(
                    "com.gardelia.korek.pref_device_language_selected",
                    PrefsHelper.locale.toString()
                ) ?: PrefsHelper.locale.toString()
                PrefsHelper.get<StatuscodeResp>(CacheKeys.buildKey(viewModel.tag, cacheKey, language))?.let {
                    emit(
                        ApiDataModel<Any?, T>(
                            request, it as T
                        )
                    )
                }
            }
        }
    }

    // Runs after every outcome and cancels whatever job the view model registered under this
    // cacheKey.
    viewModel.jobs[cacheKey]?.cancel()
}
