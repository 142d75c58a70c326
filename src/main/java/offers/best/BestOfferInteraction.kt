package offers.best

import com.gardelia.korek.data.database.BestOffersForYouEntity

/**
 * What a best-offer row asks of its page: its activate button and a tap on the row.
 */
interface BestOfferInteraction {
    fun onActivate(offer: BestOffersForYouEntity)
    fun onOfferClick(offer: BestOffersForYouEntity)
}
