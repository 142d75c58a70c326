package offers

import bridge.callback.DismissCallback
import bridge.callback.ShowLoaderCallback
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.data.database.BestOffersForYouEntity
import offers.best.BestOfferInteraction

/**
 * What the list of the app's best offers and its rows ask of their page
 * (AllMobileBestOffersFragment).
 */
interface BestOffersListener : BestOfferInteraction {
    fun onOfferSubscribe(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onOfferAction(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onPayloadAction(payload: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onOfferToggle(offerId: String?, isChecked: Boolean, action: (Boolean) -> Unit, showLoader: (Boolean) -> Unit)
    fun onOpenLink(link: String)
    fun onNavigateLink(link: String)
    fun onErrorStatus(code: StatusCode?)
    fun onLoading(isLoading: Boolean)
}
