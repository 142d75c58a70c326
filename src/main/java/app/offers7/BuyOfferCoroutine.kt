/*
 * Sends a buy-offer request through the repository and reports the outcome to the offers view
 * model. Successful or cached responses are emitted into the LiveData scope, paired with the
 * request. Failures become status codes on the view model's event LiveData. The loading flag on
 * statusLiveData is cleared once the call returns and before any result branch runs. On success, a
 * timestamp is stored under a language-suffixed key. Finally, any job registered under the cache
 * key is cancelled.
 */
package app.offers7

import androidx.lifecycle.LiveDataScope
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersViewModel
import com.google.gson.Gson

internal suspend fun LiveDataScope<Any?>.buyOfferCoroutine(
  cacheKey: String?,
  value: BuyOfferReq,
  self: OffersViewModel,
  endpoint: ApiRepository,
) {
  val forceLoading: Boolean = true
  val useCache: Boolean = false
  val cached: BuyOfferRsp?
  if (useCache) {
     // With no cache key there is nothing to look up, so the early emit is skipped.
     cached = if (cacheKey == null)
        null
      else
        PrefsHelper.readCached<BuyOfferRsp>(CacheKeys.sessionAwareKey(self.tag, cacheKey, CacheKeys.currentLangSuffix()));
    if (cached != null) {
      emit(ApiDataModel(value, cached))
    }
  }

  // Suspends until the repository answers; the result is then matched against the four Result
  // subclasses below.
  val result: Result<*> = endpoint.buyOffer(requestModel = value)
  if (forceLoading) {
    // Set to false before branching, so the loading state ends on failure as well as on success.
    self.statusLiveData.setValue(false)
  }

  when (result) {
    is Result.Failure -> {
      self.eventLiveData.setValue(BaseViewModel.Companion.toStatusCode(result, cacheKey))
    }

    is Result.ServerFailure -> {
      self.eventLiveData.setValue((result as Result.ServerFailure<*>).statusCode)
    }

    is Result.Success -> {
      emit(ApiDataModel(value, result.value))
      if (cacheKey != null) {
        CacheKeys.putTimestamp(PrefsHelper.prefs.edit(), CacheKeys.prefixedKey("lastTs", cacheKey, CacheKeys.currentLangSuffix()));
      }

      if (useCache && cacheKey != null) {
        val editor = PrefsHelper.prefs.edit()
        CacheKeys.saveSuccess(result, Gson(), editor, CacheKeys.sessionAwareKey(self.tag, cacheKey, CacheKeys.currentLangSuffix()))
      }
    }

    is Result.Caching -> {
      if (cacheKey != null) {
        // Reads the same session-aware, language-suffixed key that the success path writes;
        // nothing is emitted when no stored response exists.
        val cachedResponse: BuyOfferRsp? = PrefsHelper.readCached<BuyOfferRsp>(CacheKeys.sessionAwareKey(self.tag, cacheKey, CacheKeys.currentLangSuffix()))
        if (cachedResponse != null) {
           emit(ApiDataModel(value, cachedResponse))
        }
      }
    }
    else -> throw NoWhenBranchMatchedException()
  }

   self.jobs[cacheKey]?.cancel()
}
