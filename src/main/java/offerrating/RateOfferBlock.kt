package offerrating

import androidx.lifecycle.LiveDataScope
import app.offers.rate.rateOfferCache
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.offers.rate.RateOfferReq
import com.gardelia.korek.apis.models.offers.rate.RateOfferRsp
import com.gardelia.korek.mainPage.fragments.offersPage.activeOffers.ActiveOffersViewModel

/**
 * An offer's rating as a liveData block: [rateOfferCache] under [key] with [call] (the
 * repository's rateOffer). [unused] stands for no extra state.
 */
class RateOfferBlock(
    private val key: String?,
    private val call: suspend (RateOfferReq) -> Any?,
    private val request: RateOfferReq,
    private val viewModel: ActiveOffersViewModel,
    @Suppress("unused") private val unused: Any?
) : suspend (LiveDataScope<ApiDataModel<*, RateOfferRsp>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<ApiDataModel<*, RateOfferRsp>>) =
        scope.rateOfferCache(key, call, request, viewModel)
}
