/*
 * Builds a LiveData whose coroutine block may first emit a stored BuyOfferRsp, then calls
 * repository.buyOffer and branches on the Result it returns. Failures go to eventLiveData as
 * status codes. Success and Caching results are emitted as ApiDataModel pairs of the request and
 * the response. Every branch clears statusLiveData only when showLoading is true, and the job
 * stored under cacheKey is cancelled at the end.
 */
package app.fenvatix.load

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.mainPage.otherFragments.fenvatix.FenvaTixViewModel
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration
import app.util2.languageSelectedDuringSession
import app.util2.updateCacheTime
import com.google.gson.Gson

// Emits the cached response first when caching is enabled, then the network result.
internal fun FenvaTixViewModel.buyOfferLoader(
    cacheKey: String?,
    buyOfferReq: BuyOfferReq,
    repository: ApiRepository,
    cacheEnabled: Boolean = false,
    showLoading: Boolean = true,
): LiveData<ApiDataModel<*, *>> = liveData {
    if (cacheEnabled && cacheKey != null) {
        // The prefs key joins tag, cacheKey and the session language, so each language has its own
        // entry; the reads here and below and the write on success must build the same string.
        val cachedRsp = PrefsHelper.get<BuyOfferRsp>(tag + cacheKey + languageSelectedDuringSession())
        if (cachedRsp != null) {
            emit(ApiDataModel(buyOfferReq, cachedRsp))
        }
    }
    when (val result = repository.buyOffer(buyOfferReq)) {
        is Result.Failure -> {
            if (showLoading) {
                statusLiveData.value = false
            }
            // The cacheKey is passed along when turning the failure into a status code.
            eventLiveData.value = result.toStatusCode(cacheKey)
        }
        is Result.ServerFailure -> {
            if (showLoading) {
                statusLiveData.value = false
            }
            eventLiveData.value = result.statusCode
        }
        is Result.Success -> {
            if (showLoading) {
                statusLiveData.value = false
            }
            // The fresh response is emitted before the cache is touched, so observers get it even
            // if saving fails later.
            emit(ApiDataModel(buyOfferReq, result.value))
            // The cache time is refreshed whenever cacheKey is non-null, even when cacheEnabled is
            // false and nothing is saved.
            cacheKey?.let { updateCacheTime(it, languageSelectedDuringSession()) }
            if (cacheEnabled && cacheKey != null) {
                CacheKeys.saveResult(result, Gson(), PrefsMigration.setupPrefsRef.edit(), tag + cacheKey + languageSelectedDuringSession())
            }
        }
        is Result.Caching -> {
            if (showLoading) {
                statusLiveData.value = false
            }
            if (cacheKey != null) {
                // This read does not check cacheEnabled; if nothing is stored under the key, the
                // branch emits nothing.
                val cachedRsp = PrefsHelper.get<BuyOfferRsp>(tag + cacheKey + languageSelectedDuringSession())
                if (cachedRsp != null) {
                    emit(ApiDataModel(buyOfferReq, cachedRsp))
                }
            }
        }
    }
    // This runs after every branch; when cacheKey is null the map is still looked up with a null
    // key.
    jobs[cacheKey]?.cancel()
}
