/*
 * Joins three sets of callbacks the offers page answers (best offers, categories and announcement
 * actions) into one interface. It routes the inherited ones onto its own methods through default
 * bodies, so an implementer writes only the sheet measures and the on* actions and gets the rest.
 */
package app.offers7

import bridge.callback.CallbackBridge
import bridge.callback.DismissCallback
import bridge.callback.ShowLoaderCallback
import offers.categories.OfferCategoryInteraction

/**
 * What the offers list and its rows ask of the offers page (OffersFragment): its sheet
 * measures, the chosen category, and the actions on an offer.
 */
interface OfferInteraction : app.offers.adapter.OfferInteraction, OfferCategoryInteraction, CallbackBridge {
    val isSwipeEnabled: Boolean
    fun getPeekHeight(): Int
    fun getScreenHeight(): Int
    fun onLoadingChanged(isLoading: Boolean)
    fun onActivateOffer(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onDeactivateOffer(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onPayloadConfirmed(payload: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onToggleOffer(value: String?, enabled: Boolean, action: (Any?) -> Unit, showLoader: (Boolean) -> Unit)
    fun onLinkClick(link: String)
    fun onDeepLink(link: String)
    fun onNavigateToDefault()
    /**
     * A tap on the best offers' "view all" goes to the page's default destination, not to a page
     * of its own.
     */
    override fun onBestOfferClick() = onNavigateToDefault()

    // The same page as an announcement's actions (AnnouncementDialog) sees it.
    override fun sendRequest(id: String, logRecord: DismissCallback, interaction: ShowLoaderCallback) = onActivateOffer(id, logRecord, interaction)
    override fun sendStream(id: String, logRecord: DismissCallback, interaction: ShowLoaderCallback) = onDeactivateOffer(id, logRecord, interaction)
    override fun sendCommand(id: String, logRecord: DismissCallback, interaction: ShowLoaderCallback) = onPayloadConfirmed(id, logRecord, interaction)
    /**
     * The toggle's action hands back Any?, so the lambda casts it to Boolean before the record
     * handler gets it; any other value would throw ClassCastException.
     */
    override fun subscribe(id: String?, flag: Boolean, recordHandler: (Boolean) -> Unit, interactionHandler: (Boolean) -> Unit) =
        onToggleOffer(id, flag, { recordHandler(it as Boolean) }, interactionHandler)
    override fun cancel(id: String) = onLinkClick(id)
    override fun clearTopic(id: String) = onDeepLink(id)
}
