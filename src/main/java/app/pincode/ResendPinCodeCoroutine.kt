/*
 * Runs a resend-pin-code request through the repository and turns the result into LiveData
 * emissions or view-model events. On success it emits the request paired with the response. When a
 * cache key is given, it also saves a timestamp under a key built from that cache key and the
 * selected language. On a caching result it emits a stored response read from preferences, keyed
 * by the view model's tag, the cache key and the language. Failures are posted to the view model's
 * event LiveData instead. At the end, the job stored under the cache key is cancelled.
 */
package app.pincode

import androidx.lifecycle.liveData
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.ResendPinCodeReq
import com.gardelia.korek.apis.models.ResendPinCodeResp
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Job
import app.network.AuthRepository
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration

/**
 * A null cacheKey skips every preference read and write.
 */
internal fun resendPinCodeCoroutine(
    cacheKey: String?,
    request: ResendPinCodeReq,
    viewModel: BaseViewModel,
    repository: AuthRepository,
) = liveData {
    val result = repository.resendAddNewPincode(request)
    // Posted before branching, so every result type sets the status to false.
    viewModel.statusLiveData.postValue(false)
    when (result) {
        is Result.Success -> {
            // The response is emitted before the timestamp is saved.
            emit(ApiDataModel(request, result.value))
            if (cacheKey != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                // If the language preference is missing or null, the default locale's string is
                // used, so the key always has a language part.
                val lang = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())
                    ?: PrefsMigration.DEFAULT_LOCALE.toString()
                CacheKeys.saveTimestamp(editor, CacheKeys.buildTimestampKey("lastTs", cacheKey, lang))
            }
        }
        is Result.Caching -> {
            // Serve the response stored for this key and language, if any
            if (cacheKey != null) {
                val key      = PrefsHelper.masterKeyAlias
                val prefs    = PrefsMigration.setupPrefsRef
                val tag      = viewModel.tag
                val lang     = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString())
                    ?: PrefsMigration.DEFAULT_LOCALE.toString()
                // The view model's tag is part of this key, so each view model reads its own
                // stored response.
                val compound = CacheKeys.buildKey(tag, cacheKey, lang)
                // Stored JSON is parsed only when the key exists. Otherwise data stays null and
                // nothing is emitted for this call.
                val data     = if (prefs.contains(compound))
                    Gson().fromJson(prefs.getString(compound, "{}"), ResendPinCodeResp::class.java) as ResendPinCodeResp
                else null

                if (data != null) emit(ApiDataModel(request, data))
            }
        }
        is Result.Failure       -> viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
        is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
    }
    (viewModel.jobs[cacheKey] as Job?)?.cancel()
}
