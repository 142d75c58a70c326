package offers

import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

/**
 * What the active offers list asks of its page (ActiveOffersFragment).
 */
interface OfferActions {
    fun onLoadingChanged(isLoading: Boolean)
    fun open(data: OfferModel)
    fun showRatingDialog(data: OfferModel)
    fun showDeactivationInfo(data: OfferModel)

    // The active offer row's clicks (ActiveOfferHolder runs the returned action at once).
    fun onClick(offer: OfferModel): () -> Unit = { open(offer) }
    fun onDeactivateClicked(offer: OfferModel): () -> Unit = { showDeactivationInfo(offer) }
    fun onRatingUpdate(offer: OfferModel): () -> Unit = { showRatingDialog(offer) }
    fun onOfferClicked(offer: OfferModel) = open(offer)
    fun onOfferRated(offer: OfferModel) = showRatingDialog(offer)
}
