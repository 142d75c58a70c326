package app.offers4

import android.os.Bundle
import app.json.toJson
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment

/**
 * Answers of the home page's offer dialogs for one offer. Types 0 (app offer) and 1 (buy) pass the
 * chosen action code on to HomeFragment.buyOffer, which buys on code 4; any other type opens the
 * gift screen for the offer.
 */
class OfferClickHandler(
    private val fragment: HomeFragment,
    private val offer: OfferModel,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0, 1 -> fragment.buyOffer(offer, value as Int)
            else -> fragment.mainViewModel.navigateTo(2131362327, Bundle().apply { putString("arg_offer", offer.toJson()) })
        }
    }
}
