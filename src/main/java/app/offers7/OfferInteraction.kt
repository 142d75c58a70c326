package app.offers7

import bridge.callback.DismissCallback
import bridge.callback.ShowLoaderCallback
import offers.categories.OfferCategoryInteraction

/**
 * What the offers list and its rows ask of the offers page (OffersFragment): its sheet
 * measures, the chosen category, and the actions on an offer.
 */
interface OfferInteraction : app.offers.adapter.OfferInteraction, OfferCategoryInteraction {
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
}
