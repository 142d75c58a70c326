package app.norrolor

import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.mainPage.otherFragments.offers.vas_offers.NorroLorFragment

/**
 * What a value-added service's confirmation dialog does once confirmed: kind 0 activates it.
 */
class VasOfferActionHandler(
    private val fragment: NorroLorFragment,
    private val offer: OfferModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.activateOffer(offer)
        }
    }
}
