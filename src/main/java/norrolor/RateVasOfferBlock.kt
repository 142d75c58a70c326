package norrolor

import androidx.lifecycle.LiveDataScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.entertainment.rate.RateVasOfferReq
import com.gardelia.korek.apis.models.entertainment.rate.RateVasOfferRsp
import com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers.ActiveVASOfferViewModel

/**
 * A VAS offer's rating as a liveData block: [call] (the repository's rateVasOffer) with
 * [request]; a success is emitted, a failure goes to the view model's events. [key] names the
 * request's job; [unused] stands for no extra state.
 */
class RateVasOfferBlock(
    @Suppress("unused") private val key: String?,
    private val call: suspend (RateVasOfferReq) -> Result<RateVasOfferRsp>,
    private val request: RateVasOfferReq,
    private val viewModel: ActiveVASOfferViewModel,
    @Suppress("unused") private val unused: Any?
) : suspend (LiveDataScope<ApiDataModel<*, RateVasOfferRsp>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<ApiDataModel<*, RateVasOfferRsp>>) {
        val result = call(request)
        viewModel.onFail(result)
        if (result is Result.Success) scope.emit(ApiDataModel(request, result.value))
    }
}
