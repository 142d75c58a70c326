/*
 * Runs one buy-offer request for the search-offers view model and reports the result through
 * several outputs: a response goes to a LiveDataScope, error codes go to the view model's
 * eventLiveData, and the loading flag goes to statusLiveData. collect calls ApiRepository.buyOffer
 * once and then picks a branch by the Result subtype. Stored responses live in the preferences
 * from PrefsMigration.setupPrefsRef under keys built from the view model's tag, the cache key and
 * the selected device language, so a Caching result can replay a stored BuyOfferRsp. The last step
 * completes the CompletableJob the view model keeps under the same cache key, if there is one.
 */
package app.searchoffers

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.offers.search_offer.SearchOffersViewModel
import com.google.gson.Gson

class BuyOfferCoroutine(cacheKey: String?,
                        req: BuyOfferReq,
                        viewModel: SearchOffersViewModel,
                        repository: ApiRepository
) {
    /**
     * Nullable. When null, the success branch skips the lastTs write and the Caching branch emits
     * nothing. It is also the lookup key into viewModel.jobs.
     */
    private val cacheKey: String?
    private val req: BuyOfferReq
    private val viewModel: SearchOffersViewModel
    private val repository: ApiRepository

    /**
     * Suspends until the network call returns. The response is delivered with LiveDataScope.emit,
     * while status and event values use postValue, which accepts calls from any thread.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun collect(emitCollector: LiveDataScope<ApiDataModel<*, *>>) {
        // Cache-first loading is switched off for this call
        val loadCacheFirst = false
        if (loadCacheFirst && cacheKey != null) {
            val prefs = PrefsMigration.setupPrefsRef
            val selectedLang = prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
            val keyCashedRsp = CacheKeys.buildKey(viewModel.tag, cacheKey, selectedLang)
            val isExist = prefs.contains(keyCashedRsp)
            val cachedRspObj: BuyOfferRsp? = if (isExist) Gson().fromJson(prefs.getString(keyCashedRsp, "{}"), BuyOfferRsp::class.java) as BuyOfferRsp else null
            if (cachedRspObj != null) {
                // Emit cached record so its UI can show it
                val cacheFirst = ApiDataModel<Any?, Any>(req, cachedRspObj)
                emitCollector.emit(cacheFirst)
            }
        }
        val result = repository.buyOffer(req)
        val showLoadingIndicator = true
        // The indicator is cleared after the call returns and before any branch runs, so it goes
        // off for failures as well as successes.
        if (showLoadingIndicator) {
            // Hide loading indicator
            viewModel.statusLiveData.postValue(false)
        }
        when (result) {
            is Result.Failure -> {
                // A Failure carries no ready code, so BaseViewModel.toStatusCode derives one from
                // the result and the cache key.
                viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(result.statusCode)
            }
            is Result.Success -> {
                val success = result
                emitCollector.emit(ApiDataModel<Any?, Any>(req, success.value))
                // Stores a lastTs entry keyed by cache key and language. The language falls back
                // to DEFAULT_LOCALE when nothing is stored and also when getString returns null.
                if (cacheKey != null) {
                    // Remember the last call for this key
                    val prefs = PrefsMigration.setupPrefsRef
                    val editor = prefs.edit()
                    val selectedLang = prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    CacheKeys.putKey(editor,
                            CacheKeys.keyFor("lastTs", cacheKey, selectedLang)
                    )
                }
                if (loadCacheFirst && cacheKey != null) {
                    // Cache the response
                    val prefs = PrefsMigration.setupPrefsRef
                    val editor = prefs.edit()
                    val selectedLang = prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    val keyCashRsp = CacheKeys.buildKey(viewModel.tag, cacheKey, selectedLang)
                    CacheKeys.writeCache(success, Gson(), editor, keyCashRsp)
                }
            }
            is Result.Caching -> {
                // Replays the response stored under the tag, key and language. contains is checked
                // first, so Gson only parses an entry that exists. With no entry, nothing is
                // emitted.
                if (cacheKey != null) {
                    val prefs = PrefsMigration.setupPrefsRef
                    val selectedLang = prefs.getString("com.gardelia.korek.pref_device_language_selected", PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString()
                    val keyCashedRsp = CacheKeys.buildKey(viewModel.tag, cacheKey, selectedLang)
                    val isExist = prefs.contains(keyCashedRsp)
                    val cachedRspObj: BuyOfferRsp? = if (isExist) Gson().fromJson(prefs.getString(keyCashedRsp, "{}"), BuyOfferRsp::class.java) as BuyOfferRsp else null
                    if (cachedRspObj != null) {
                        // Emit cached record so its UI can show it
                        val cacheFirst = ApiDataModel<Any?, Any>(req, cachedRspObj)
                        emitCollector.emit(cacheFirst)
                    }
                }
            }
        }
        (viewModel.jobs[cacheKey] as? kotlinx.coroutines.CompletableJob)?.complete()
    }

    /**
     * Copies the constructor arguments into the private vals, so each val is assigned exactly
     * once.
     */
    init {
        this.cacheKey = cacheKey
        this.req = req
        this.viewModel = viewModel
        this.repository = repository
    }
}
