/*
 * Fetches the linked accounts for a view model and emits them into a LiveData scope. run may first
 * emit a cached copy flagged true, then calls the repository and emits a successful value flagged
 * false, so observers can tell cached data from fresh data. Cache entries sit in the
 * PrefsMigration preferences under a key from b_2.q built from the view model tag and the fixed
 * cache key, with no language segment.
 */
package profile

import android.support.v4.media.b_2
import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.accounts.LinkedAccounts
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.google.gson.Gson

class GetLinkedAccountsAction(
    private val viewModel: BaseViewModel,
    private val repository: ApiRepository
) {
    private val useCache = false
    private val cacheKey: String? = "getLinkedAccounts"
    private val showLoading = false

    // Reads the cached linked accounts stored as JSON under the view model's key.
    private fun readCached(): LinkedAccounts? {
        val v = PrefsMigration.setupPrefsRef
        val k = b_2.q(viewModel.tag, cacheKey)
        // Returns null when no entry is stored, so the cached emit is skipped.
        if (!v.contains(k)) return null
        return Gson().fromJson(v.getString(k, "{}"), LinkedAccounts::class.java) as LinkedAccounts
    }

    suspend fun run(collector: LiveDataScope<ApiDataModel<*, *>>) {
        if (useCache && cacheKey != null) {
            val cached = readCached()
            if (cached != null) {
                val n = ApiDataModel("", cached as Any?, true)
                collector.emit(n)
            }
        }
        val result = repository.fetchLinkedAccounts()
        // Posted unconditionally before the result is inspected, so the loading status clears for
        // every outcome.
        viewModel.statusLiveData.postValue(false)
        when (result) {
            is Result.Success -> {
                val n = ApiDataModel("", result.value as Any?, false)
                collector.emit(n)
                if (useCache && cacheKey != null) {
                    val prefs = PrefsMigration.setupPrefsRef.edit()
                    val storageKey = b_2.q(viewModel.tag, cacheKey)
                    CacheKeys.saveResult(result, Gson(), prefs, storageKey)
                }
            }
            is Result.Failure -> {
                // Because showLoading is false, failures post no event, and the caller sees only
                // the cleared loading status.
                if (showLoading) {
                    viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
                }
            }
            is Result.ServerFailure -> {
                if (showLoading) {
                    viewModel.eventLiveData.postValue(result.statusCode)
                }
            }
            is Result.Caching -> Unit
        }
    }
}
