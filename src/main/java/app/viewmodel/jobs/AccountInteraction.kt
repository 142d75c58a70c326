package app.viewmodel.jobs

import app.offers.adapter.OfferInteraction
import bridge.callback.DismissCallback
import bridge.callback.ShowLoaderCallback

/**
 * What the purchase page's rows ask of the page (PurchaseFragment): its sheet measures, links,
 * the offer dialogs, and the add-balance row's scan and scratch-card buttons.
 */
interface AccountInteraction : OfferInteraction {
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
}
