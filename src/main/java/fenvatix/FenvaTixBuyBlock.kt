package fenvatix

import androidx.lifecycle.LiveDataScope
import app.fenvatix.load.buyOfferLoader
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.mainPage.otherFragments.fenvatix.FenvaTixViewModel

/**
 * The purchase of a FenvaTix item as a liveData block: the answers of the view model's
 * [buyOfferLoader] under [key]. [unused] stands for no extra state.
 */
class FenvaTixBuyBlock(
    private val key: String?,
    private val request: BuyOfferReq,
    private val viewModel: FenvaTixViewModel,
    @Suppress("unused") private val unused: Any?,
    private val repository: ApiRepository
) : suspend (LiveDataScope<ApiDataModel<*, *>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<ApiDataModel<*, *>>) {
        scope.emitSource(viewModel.buyOfferLoader(key, request, repository))
    }
}
