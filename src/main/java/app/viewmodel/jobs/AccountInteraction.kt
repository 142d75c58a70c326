/*
 * Turns the generic calls of OfferInteraction and CallbackBridge into the page's own methods, so a
 * page that implements the abstract members gets those bridge calls with no further code. Each
 * bridge method keeps its arguments as given: sendRequest, sendStream and sendCommand open the
 * offer, payment and payload dialogs with the same callbacks.
 */
package app.viewmodel.jobs

import app.offers.adapter.OfferInteraction
import bridge.callback.CallbackBridge
import bridge.callback.DismissCallback
import bridge.callback.ShowLoaderCallback

/**
 * What the purchase page's rows ask of the page (PurchaseFragment): its sheet measures, links,
 * the offer dialogs, and the add-balance row's scan and scratch-card buttons.
 */
interface AccountInteraction : OfferInteraction, CallbackBridge {
    val screenWidth: Int
    fun shouldShowBottomSheet(): Boolean
    fun getPeekHeight(): Int
    fun submitLink(link: String)
    fun openLink(link: String)
    fun showDefaultError()
    fun onLoadingChanged(isBusy: Boolean)
    fun showOfferDialog(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun showPaymentDialog(offer: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun showPayloadDialog(payload: String, dismiss: DismissCallback, showLoader: ShowLoaderCallback)
    fun onPaymentAction(value: String?, enabled: Boolean, action: (Any?) -> Unit, showLoader: (Any?) -> Unit)
    fun onScanClicked()
    fun onScratchClicked()

    // The same page as an announcement's actions (AnnouncementDialog) sees it.
    override fun sendRequest(id: String, logRecord: DismissCallback, interaction: ShowLoaderCallback) = showOfferDialog(id, logRecord, interaction)
    override fun sendStream(id: String, logRecord: DismissCallback, interaction: ShowLoaderCallback) = showPaymentDialog(id, logRecord, interaction)
    override fun sendCommand(id: String, logRecord: DismissCallback, interaction: ShowLoaderCallback) = showPayloadDialog(id, logRecord, interaction)
    /**
     * The Boolean handlers are wrapped as (Any?) lambdas that cast back, so anything but a
     * non-null Boolean passed to them by onPaymentAction makes the cast throw.
     */
    override fun subscribe(id: String?, flag: Boolean, recordHandler: (Boolean) -> Unit, interactionHandler: (Boolean) -> Unit) =
        onPaymentAction(id, flag, { recordHandler(it as Boolean) }, { interactionHandler(it as Boolean) })
    /**
     * The id is used as a link here: cancel opens it and clearTopic submits it.
     */
    override fun cancel(id: String) = openLink(id)
    override fun clearTopic(id: String) = submitLink(id)
}
