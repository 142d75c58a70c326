/*
 * Sends a delete-linked-account request for a view model and emits the outcome into a LiveData
 * scope. run may first emit a cached response, then calls the repository, clears the loading
 * status and branches on the Result variant. A success emits the response and records a timestamp,
 * a Caching result replays the stored response, and failures post a status event. Cached entries
 * live in the PrefsMigration preferences under keys built from the view model tag, the cache key
 * and the selected language, so readCached and the save path must build the same key.
 */
package profile

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.accounts.DeleteLinkedAccountReq
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.google.gson.Gson

class DeleteLinkedAccountAction(
    private val cacheKey: String?,
    private val request: DeleteLinkedAccountReq,
    private val viewModel: BaseViewModel,
    private val repository: ApiRepository
) {
    private val useCache = false
    private val showLoading = true

    // Reads the cached response stored as JSON under the view model's language-specific key.
    private fun readCached(key: String): StatuscodeResp? {
        val v = PrefsMigration.setupPrefsRef
        val k = CacheKeys.storageKey(viewModel.tag, key, languageOf())
        // Returns null when nothing is stored under the key, so callers skip the emit instead of
        // emitting an empty object.
        if (!v.contains(k)) return null
        return Gson().fromJson(v.getString(k, "{}"), StatuscodeResp::class.java) as StatuscodeResp
    }

    // Selected device language, falling back to the default locale.
    private fun languageOf(): String {
        val value = PrefsMigration.DEFAULT_LOCALE.toString()
        // The elvis fallback also covers a stored null, so the language segment of every cache key
        // is a non-null string.
        return PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected", value)
            ?: value
    }

    suspend fun run(collector: LiveDataScope<ApiDataModel<*, *>>) {
        if (useCache && cacheKey != null) {
            val cached = readCached(cacheKey)
            if (cached != null) {
                val n = ApiDataModel(request, cached as Any?)
                collector.emit(n)
            }
        }
        val result = repository.deleteLinkedAccount(request)
        // This runs once the call has returned and before any branch, so the loading indicator
        // clears on success and on failure alike.
        if (showLoading) {
            viewModel.statusLiveData.postValue(false)
        }
        when (result) {
            is Result.Success -> {
                val n = ApiDataModel(request, result.value as Any?)
                collector.emit(n)
                // The timestamp is written whenever a key exists, whatever useCache says, under a
                // "lastTs" key that also includes the language.
                if (cacheKey != null) {
                    val prefs = PrefsMigration.setupPrefsRef.edit()
                    val timestampKey = CacheKeys.timestampKey("lastTs", cacheKey, languageOf())
                    CacheKeys.commitTimestamp(prefs, timestampKey)
                }
                if (useCache && cacheKey != null) {
                    val prefs = PrefsMigration.setupPrefsRef.edit()
                    val storageKey = CacheKeys.storageKey(viewModel.tag, cacheKey, languageOf())
                    CacheKeys.saveResult(result, Gson(), prefs, storageKey)
                }
            }
            is Result.Caching -> {
                // A Caching result carries no payload, so the response is read back from
                // preferences, and nothing is emitted if no entry is stored.
                if (cacheKey != null) {
                    val cached = readCached(cacheKey)
                    if (cached != null) {
                        val n = ApiDataModel(request, cached as Any?)
                        collector.emit(n)
                    }
                }
            }
            is Result.Failure -> {
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(result.statusCode)
            }
        }
        // Cancels the job the view model keeps under this cache key once the result has been
        // handled; if there is no entry, the safe call does nothing.
        viewModel.jobs[cacheKey]?.cancel()
    }
}
