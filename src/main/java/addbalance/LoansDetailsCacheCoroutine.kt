/*
 * Performs one loans-details request through the repository and routes the outcome: failures
 * become status codes on the view model's event stream, a success is posted to the shared LiveData
 * and stored in preferences, and a Caching result replays the stored response. Both flags are
 * fixed to true, so loading is always cleared and every success is written to the cache. Cache
 * entries are keyed by the view model tag, key and selected language, so a language change reads a
 * different entry.
 */
package addbalance

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsReq
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsRsp
import com.gardelia.korek.base.BaseViewModel
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.google.gson.Gson

/**
 * Fetches the loans details and posts the fresh or cached response to [liveData].
 */
internal class LoansDetailsCacheCoroutine(
    private val liveData: MutableLiveData<ApiDataModel<*, *>?>,
    private val request: GetLoansDetailsReq,
    private val viewModel: BaseViewModel,
    private val key: String?,
    private val repo: ApiRepository,
) {
    // Whether the loading indicator is cleared once the call returns
    private val stopLoading: Boolean = true

    // Whether a successful response is written to the cache
    private val saveCache: Boolean = true

    suspend fun run() {
        val apiResult = repo.fetchLoansDetails(request)
        // The loading indicator is cleared before the result is examined, so it stops on the
        // failure and cached paths as well.
        if (stopLoading) {
            viewModel.loadingState.postValue(false)
        }
        when (apiResult) {
            is Result.Failure -> {
                // A Failure is mapped to a status code using key, while a ServerFailure already
                // carries its own code.
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(apiResult, key))
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(apiResult.statusCode)
            }
            is Result.Success -> {
                liveData.postValue(ApiDataModel(request, apiResult.value, false))
                // The timestamp is recorded only for a non-null key, but the cache write below
                // runs even when key is null, passing null to cacheKey.
                if (key != null) {
                    val editor = PrefsMigration.setupPrefsRef.edit()
                    CacheKeys.putTimestamp(editor, CacheKeys.timestampKey("lastTs", key, readLanguage()))
                }
                if (saveCache) {
                    val editor = PrefsMigration.setupPrefsRef.edit()
                    val cacheKey = CacheKeys.cacheKey(viewModel.tag, key, readLanguage())
                    CacheKeys.putCached(apiResult, Gson(), editor, cacheKey)
                }
            }
            is Result.Caching -> {
                // A Caching result replays the response saved by an earlier success; with a null
                // key or no stored entry, nothing is posted and liveData keeps its previous value.
                if (key != null) {
                    val prefs = PrefsMigration.setupPrefsRef
                    val cacheKey = CacheKeys.cacheKey(viewModel.tag, key, readLanguage())
                    val cached = if (prefs.contains(cacheKey)) {
                        Gson().fromJson(prefs.getString(cacheKey, "{}"), GetLoansDetailsRsp::class.java) as GetLoansDetailsRsp
                    } else {
                        null
                    }
                    if (cached != null) {
                        liveData.postValue(ApiDataModel(request, cached, false))
                    }
                }
            }
        }

        // The job registered under key is cancelled only after every post above has been made.
        viewModel.jobs[key]?.cancel()
    }

    /**
     * Returns the stored language choice, falling back to the default locale's string when the
     * preference is absent or holds null.
     */
    private fun readLanguage(): String {
        val prefs = PrefsMigration.setupPrefsRef
        val defaultLocale = PrefsMigration.DEFAULT_LOCALE
        return prefs.getString("com.gardelia.korek.pref_device_language_selected", defaultLocale.toString())
            ?: defaultLocale.toString()
    }
}
