/*
 * Runs one account request inside a LiveData builder block, optionally emitting a cached account
 * first and then the network result. The cached copy is read from shared preferences under a key
 * built from the view model's tag and the cacheable name. A successful response is written back
 * under that same key. Every result branch clears the view model's loading status, and errors
 * reach the event stream only when showErrors is set.
 */
package app.announcements

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.accountRsp.AccountRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.prefs.PrefsMigration as AppPrefs

suspend fun LiveDataScope<ApiDataModel<*, AccountRsp>>.accountLoadTask(
    call: suspend () -> Result<AccountRsp>,
    viewModel: MainViewModel,
    cacheable: String = "getAccountApi",
    noCache: Boolean = true,
    showErrors: Boolean = false
) {
    // With noCache true, which is the default, no cached account is read here and nothing is saved
    // after a successful call.
    if (!noCache) {
        readCachedAccount(viewModel, cacheable)?.let {
            // Cached data is emitted with true as the third argument, while the network result
            // below uses false.
            emit(ApiDataModel("", it, true))
        }
    }

    when (val result = call()) {
        is Result.Caching -> {
            // A Caching result only clears the status and emits nothing, so observers keep
            // whatever was emitted before.
            viewModel.statusLiveData.postValue(false)
        }

        is Result.Success -> {
            viewModel.statusLiveData.postValue(false)
            emit(ApiDataModel("", result.value, false))
            if (!noCache) saveAccount(viewModel, cacheable, result)
        }

        is Result.Failure -> {
            viewModel.statusLiveData.postValue(false)
            // The failure is turned into a status code using the cacheable name before it is
            // posted.
            if (showErrors) viewModel.eventLiveData.postValue(viewModel.toStatusCode(result, cacheable))
        }

        is Result.ServerFailure -> {
            viewModel.statusLiveData.postValue(false)
            if (showErrors) viewModel.eventLiveData.postValue(result.statusCode)
        }
    }
}

// ---- private cache helpers ----

private fun readCachedAccount(viewModel: BaseViewModel, cacheable: String): AccountRsp? {
    val sharedPrefs = AppPrefs.sharedPreferences
    val key = android.support.v4.media.b_2.q(viewModel.tag, cacheable)

    // A missing key yields null, so nothing is emitted; the "{}" default is used only if contains
    // is true but no string comes back.
    return if (sharedPrefs.contains(key)) {
        val json = sharedPrefs.getString(key, "{}")
        Gson().fromJson(json, AccountRsp::class.java)
    } else {
        null
    }
}

private fun saveAccount(viewModel: BaseViewModel, cacheable: String, result: Result.Success<AccountRsp>) {
    val prefs = AppPrefs.sharedPreferences.edit()
    val key = android.support.v4.media.b_2.q(viewModel.tag, cacheable)
    CacheKeys.saveResult(result, Gson(), prefs, key)
}
