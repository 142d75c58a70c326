/*
 * Combines the best-offer row callbacks with CallbackBridge for the all-app best offers page,
 * routing each bridge call to one of the page's own handlers. An implementer must supply the
 * abstract members declared here and BestOfferInteraction's onActivate and onOfferClick; the six
 * overrides only forward their arguments unchanged.
 */
package offers

import bridge.callback.CallbackBridge
import bridge.callback.DismissCallback
import bridge.callback.ShowLoaderCallback
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.data.database.BestOffersForYouEntity
import offers.best.BestOfferInteraction

/**
 * What the list of the app's best offers and its rows ask of their page
 * (AllMobileBestOffersFragment).
 */
interface BestOffersListener : BestOfferInteraction, CallbackBridge {
    fun onOfferSubscribe(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onOfferAction(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onPayloadAction(payload: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onOfferToggle(offerId: String?, isChecked: Boolean, action: (Boolean) -> Unit, showLoader: (Boolean) -> Unit)
    fun onOpenLink(link: String)
    fun onNavigateLink(link: String)
    /**
     * The status code may be null, so implementers must handle a missing code.
     */
    fun onErrorStatus(code: StatusCode?)
    fun onLoading(isLoading: Boolean)

    // The same page as an announcement's actions (AnnouncementDialog) sees it.
    override fun sendRequest(id: String, logRecord: DismissCallback, interaction: ShowLoaderCallback) = onOfferSubscribe(id, logRecord, interaction)
    override fun sendStream(id: String, logRecord: DismissCallback, interaction: ShowLoaderCallback) = onOfferAction(id, logRecord, interaction)
    override fun sendCommand(id: String, logRecord: DismissCallback, interaction: ShowLoaderCallback) = onPayloadAction(id, logRecord, interaction)
    /**
     * recordHandler is passed on as the action and interactionHandler as showLoader.
     */
    override fun subscribe(id: String?, flag: Boolean, recordHandler: (Boolean) -> Unit, interactionHandler: (Boolean) -> Unit) =
        onOfferToggle(id, flag, recordHandler, interactionHandler)
    /**
     * cancel goes to onOpenLink and clearTopic to onNavigateLink; both treat the id as a link.
     */
    override fun cancel(id: String) = onOpenLink(id)
    override fun clearTopic(id: String) = onNavigateLink(id)
}
