/*
 * Acts as a one-argument callback tied to one offer and its fragment, and the constructor's type
 * picks the reaction. Type 0 reads the value as an action code that may buy the offer, while any
 * other type ignores the value and opens the offer's details.
 */
package app.offers7

import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersFragment

class OfferClickHandler(
    private val fragment: OffersFragment,
    private val offer: OfferModel,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A null or non-Int value throws a cast exception here.
                val action = value as Int
                // Only action code 4 buys the offer, and every other code does nothing.
                if (action != 1 && action == 4) {
                    fragment.buyOffer(offer)
                }
            }
            else -> {
                fragment.openOfferDetails(offer)
            }
        }
    }
}
