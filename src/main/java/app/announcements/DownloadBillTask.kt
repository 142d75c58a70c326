/*
 * Downloads a bill through the repository inside a LiveData builder block, emitting a cached copy
 * when caching is enabled and then the network result. Cache keys combine the view model's tag,
 * the cacheable name and the selected device language, so each language reads and writes its own
 * entry. On success, a last-fetch timestamp is stored for any non-null cacheable name even when
 * noCache is true, while the bill body is saved only when caching is on. After the fetch returns,
 * any job the view model keeps under the cacheable name is cancelled.
 */
package app.announcements

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.listOfBills.DownloadBillReq
import com.gardelia.korek.apis.models.listOfBills.DownloadBillRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsMigration as AppPrefs

suspend fun LiveDataScope<ApiDataModel<*, DownloadBillRsp>>.downloadBillTask(
    request: DownloadBillReq,
    viewModel: BaseViewModel,
    repository: ApiRepository,
    cacheable: String? = null,
    showLoadingState: Boolean = true,
    noCache: Boolean = true
) {
    fetchBill(request, viewModel, repository, cacheable, showLoadingState, noCache)
    // This runs only after fetchBill has finished emitting; when cacheable is null, the lookup
    // uses a null key.
    viewModel.jobs[cacheable]?.cancel()
}

// ---- private helpers ----

private suspend fun LiveDataScope<ApiDataModel<*, DownloadBillRsp>>.fetchBill(
    request: DownloadBillReq,
    viewModel: BaseViewModel,
    repository: ApiRepository,
    cacheable: String?,
    showLoadingState: Boolean,
    noCache: Boolean
) {
    // A cache read before the call needs both noCache false and a non-null cacheable name.
    if (!noCache && cacheable != null) {
        readCachedBill(viewModel, cacheable)?.let {
            emit(ApiDataModel(request, it))
        }
    }

    when (val result = repository.downloadBill(request)) {
        is Result.Caching -> {
            // A Caching result re-reads the stored bill whenever cacheable is given, even if
            // noCache is true.
            if (showLoadingState) viewModel.statusLiveData.postValue(false)
            if (cacheable != null) {
                readCachedBill(viewModel, cacheable)?.let {
                    emit(ApiDataModel(request, it))
                }
            }
        }

        is Result.Success -> {
            if (showLoadingState) viewModel.statusLiveData.postValue(false)
            emit(ApiDataModel(request, result.value))
            // The timestamp is written for any non-null cacheable, independent of noCache.
            cacheable?.let { saveLastTimestamp(it) }
            if (!noCache && cacheable != null) {
                saveBill(viewModel, cacheable, result)
            }
        }

        is Result.Failure -> {
            if (showLoadingState) viewModel.statusLiveData.postValue(false)
            // Unlike the account task, failures are always posted, with no flag to suppress them.
            viewModel.eventLiveData.postValue(viewModel.toStatusCode(result, cacheable))
        }

        is Result.ServerFailure -> {
            if (showLoadingState) viewModel.statusLiveData.postValue(false)
            viewModel.eventLiveData.postValue(result.statusCode)
        }
    }
}

// ---- cache helpers ----

private fun deviceLanguage(): String =
    AppPrefs.sharedPreferences.getString(
        "com.gardelia.korek.pref_device_language_selected",
        AppPrefs.defaultLocale.toString()
    ) ?: AppPrefs.defaultLocale.toString()

private fun readCachedBill(viewModel: BaseViewModel, cacheable: String): DownloadBillRsp? {
    val sharedPrefs = AppPrefs.sharedPreferences
    // Because the key includes the device language, a bill cached under one language is not found
    // after the language changes.
    val key = CacheKeys.buildCacheKey(viewModel.tag, cacheable, deviceLanguage())
    return if (sharedPrefs.contains(key)) {
        Gson().fromJson(sharedPrefs.getString(key, "{}"), DownloadBillRsp::class.java)
    } else null
}

private fun saveLastTimestamp(cacheable: String) {
    val prefs = AppPrefs.sharedPreferences.edit()
    // The timestamp key uses the "lastTs" prefix and the language but not the view model's tag, so
    // view models sharing a cacheable name share one timestamp.
    CacheKeys.buildPrefixedKey("lastTs", cacheable, deviceLanguage()).let {
        CacheKeys.putTimestamp(prefs, it)
    }
}

private fun saveBill(
    viewModel: BaseViewModel,
    cacheable: String,
    result: Result.Success<DownloadBillRsp>
) {
    val prefs = AppPrefs.sharedPreferences.edit()
    // This key is built exactly as in readCachedBill, so a saved bill is found by later reads in
    // the same language.
    val key = CacheKeys.buildCacheKey(viewModel.tag, cacheable, deviceLanguage())
    CacheKeys.saveResult(result, Gson(), prefs, key)
}
