package bestoffers

import androidx.lifecycle.LiveDataScope
import app.network.ApiRepository
import app.offers5.buyOfferFetch
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferRsp
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_best_offers.AllBestOffersViewModel

/**
 * The purchase of a best offer as a liveData block: [buyOfferFetch] under [key], nothing read from
 * the cache, the loader cleared when it ends. [unused] stands for no extra state.
 */
class BestOfferBuyBlock(
    private val key: String?,
    private val request: BuyOfferReq,
    private val viewModel: AllBestOffersViewModel,
    @Suppress("unused") private val unused: Any?,
    private val repository: ApiRepository
) : suspend (LiveDataScope<ApiDataModel<BuyOfferReq, BuyOfferRsp>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<ApiDataModel<BuyOfferReq, BuyOfferRsp>>) =
        scope.buyOfferFetch(false, key, request, true, viewModel, repository)
}
