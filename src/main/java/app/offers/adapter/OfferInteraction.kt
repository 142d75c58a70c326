package app.offers.adapter

import com.gardelia.korek.data.database.BestOffersForYouEntity
import offers.best.NoOffersInteraction

/**
 * What the best-offers section and its cards ask of their page: the card width, the section
 * title, a tap on a card and its activate button.
 */
interface OfferInteraction : NoOffersInteraction {
    val itemWidth: Int
    val title: String?
    fun onSelect(offer: BestOffersForYouEntity)
    fun showPaymentDialog(offer: BestOffersForYouEntity)
    fun onOfferEntity(offer: BestOffersForYouEntity)
}
