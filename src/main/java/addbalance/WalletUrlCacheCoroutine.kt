/*
 * Loads the wallet URL through the repository and emits the results into a LiveData builder scope
 * instead of posting them. Because useCache is fixed to false, both the cache read before the
 * request and the cache write after a success are skipped. Only a Caching result reads a stored
 * response. Failures become status codes on the view model's event stream, and the loading flag is
 * cleared once the request returns.
 */
package addbalance

import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.nasswallet.WalletUrlReq
import com.gardelia.korek.apis.models.nasswallet.WalletUrlRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceViewModel
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.google.gson.Gson

/**
 * Loads the wallet URL for the add-balance screen, emitting cached and fresh responses.
 */
internal class WalletUrlCacheCoroutine(
    private val key: String?,
    private val request: WalletUrlReq,
    private val viewModel: AddBalanceViewModel,
    private val repo: ApiRepository,
) {
    // Whether a cached response is emitted before the network call and the fresh one is cached
    private val useCache: Boolean = false

    // Whether the loading indicator is cleared once the call returns
    private val stopLoading: Boolean = true

    suspend fun run(scope: LiveDataScope<ApiDataModel<*, *>>) {
        // When enabled, this emits a stored response first so the observer sees data before the
        // network reply, and a later Success emits a second value.
        if (useCache && key != null) {
            val prefs = PrefsMigration.setupPrefsRef
            val cacheKey = CacheKeys.cacheKey(viewModel.tag, key, getLanguage())
            val cached = if (prefs.contains(cacheKey)) {
                Gson().fromJson(prefs.getString(cacheKey, "{}"), WalletUrlRsp::class.java) as WalletUrlRsp
            } else {
                null
            }
            if (cached != null) {
                scope.emit(ApiDataModel(request, cached))
            }
        }

        // The cache emit above, if any, completes before this request starts, so the two emissions
        // arrive in that order.
        val result = repo.fetchAddBalanceUrl(request)
        if (stopLoading) {
            viewModel.loadingState.postValue(false)
        }
        when (result) {
            is Result.Failure -> {
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, key))
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(result.statusCode)
            }
            is Result.Success -> {
                // The timestamp is written whenever key is non-null, even though useCache keeps
                // the response itself out of the cache.
                scope.emit(ApiDataModel(request, result.value))
                if (key != null) {
                    val editor = PrefsMigration.setupPrefsRef.edit()
                    CacheKeys.putTimestamp(editor, CacheKeys.timestampKey("lastTs", key, getLanguage()))
                }
                if (useCache && key != null) {
                    val editor = PrefsMigration.setupPrefsRef.edit()
                    val cacheKey = CacheKeys.cacheKey(viewModel.tag, key, getLanguage())
                    CacheKeys.putCached(result, Gson(), editor, cacheKey)
                }
            }
            is Result.Caching -> {
                // This read ignores useCache. Since this class writes the entry only when useCache
                // is true, any value emitted here comes from whatever earlier stored a response
                // under the same tag, key and language.
                if (key != null) {
                    val prefs = PrefsMigration.setupPrefsRef
                    val cacheKey = CacheKeys.cacheKey(viewModel.tag, key, getLanguage())
                    val cached = if (prefs.contains(cacheKey)) {
                        Gson().fromJson(prefs.getString(cacheKey, "{}"), WalletUrlRsp::class.java) as WalletUrlRsp
                    } else {
                        null
                    }
                    if (cached != null) {
                        scope.emit(ApiDataModel(request, cached))
                    }
                }
            }
        }

        // The job registered under key is cancelled only after all emits have returned.
        viewModel.jobs[key]?.cancel()
    }

    /**
     * Returns the stored language choice, or the default locale's string when the preference is
     * absent; this keeps cache and timestamp keys language-specific.
     */
    private fun getLanguage(): String {
        val prefs = PrefsMigration.setupPrefsRef
        val defaultLocale = PrefsMigration.DEFAULT_LOCALE
        return prefs.getString("com.gardelia.korek.pref_device_language_selected", defaultLocale.toString())
            ?: defaultLocale.toString()
    }
}
