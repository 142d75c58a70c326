package offerdetails

import bridge.callback.DismissCallback
import bridge.callback.ShowLoaderCallback

/**
 * What the offer details list and its dialogs ask of the details page (OfferDetailsFragment).
 */
interface HomeInteraction {
    fun openLink(link: String)
    fun onLinkClicked(link: String)
    fun onLoadingChanged(shown: Boolean)
    fun onOfferDeclined(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onOfferToggled(offerId: String?, isActive: Boolean, action: (Boolean) -> Unit, showLoader: (Boolean) -> Unit)
    fun onOfferConfirmed(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onPayloadReceived(payload: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun getContainerHeight(): Int
}
