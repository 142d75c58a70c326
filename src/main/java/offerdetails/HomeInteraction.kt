/*
 * Declares what the offer details page must answer and routes each CallbackBridge call to one of
 * those handlers, so code holding only the bridge reaches the page's own methods. Implementers
 * supply the abstract members, and the six overrides pass their arguments on unchanged without
 * adding anything.
 */
package offerdetails

import bridge.callback.CallbackBridge
import bridge.callback.DismissCallback
import bridge.callback.ShowLoaderCallback

/**
 * What the offer details list and its dialogs ask of the details page (OfferDetailsFragment).
 */
interface HomeInteraction : CallbackBridge {
    fun openLink(link: String)
    fun onLinkClicked(link: String)
    fun onLoadingChanged(shown: Boolean)
    fun onOfferDeclined(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onOfferToggled(offerId: String?, isActive: Boolean, action: (Boolean) -> Unit, showLoader: (Boolean) -> Unit)
    fun onOfferConfirmed(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onPayloadReceived(payload: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun getContainerHeight(): Int

    // The same page as an announcement's actions (AnnouncementDialog) sees it.
    override fun sendRequest(id: String, logRecord: DismissCallback, interaction: ShowLoaderCallback) = onOfferConfirmed(id, logRecord, interaction)
    override fun sendStream(id: String, logRecord: DismissCallback, interaction: ShowLoaderCallback) = onOfferDeclined(id, logRecord, interaction)
    override fun sendCommand(id: String, logRecord: DismissCallback, interaction: ShowLoaderCallback) = onPayloadReceived(id, logRecord, interaction)
    /**
     * The first handler becomes the toggle's action and the second its showLoader, in that order.
     */
    override fun subscribe(id: String?, flag: Boolean, recordHandler: (Boolean) -> Unit, interactionHandler: (Boolean) -> Unit) =
        onOfferToggled(id, flag, recordHandler, interactionHandler)
    /**
     * Both pass the id on as a link, cancel to onLinkClicked and clearTopic to openLink; swapping
     * them changes which handler a bridge caller reaches.
     */
    override fun cancel(id: String) = onLinkClicked(id)
    override fun clearTopic(id: String) = openLink(id)
}
