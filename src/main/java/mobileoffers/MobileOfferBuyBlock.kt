package mobileoffers

import androidx.lifecycle.LiveDataScope
import app.network.ApiRepository
import app.offers6.buyOffer
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_mobile_best_offers.AllAppOffersViewModel

/**
 * The purchase of an app offer as a liveData block: [buyOffer] under [key], nothing read from or
 * kept in the cache, the loader cleared when it ends. [unused] stands for no extra state.
 */
class MobileOfferBuyBlock(
    private val key: String?,
    private val request: BuyOfferReq,
    private val viewModel: AllAppOffersViewModel,
    @Suppress("unused") private val unused: Any?,
    private val repository: ApiRepository
) : suspend (LiveDataScope<ApiDataModel<BuyOfferReq, BuyOfferRsp>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<ApiDataModel<BuyOfferReq, BuyOfferRsp>>) =
        scope.buyOffer(key, request, viewModel, repository, false, true)
}
