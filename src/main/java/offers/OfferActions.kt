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
}
