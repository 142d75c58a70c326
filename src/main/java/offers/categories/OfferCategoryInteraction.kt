package offers.categories

import com.gardelia.korek.apis.models.loadOffers.OfferCategory

/**
 * The page behind a row of offer categories: its width sizes the cards, and it loads the
 * offers of the category tapped.
 */
interface OfferCategoryInteraction {
    fun getScreenWidth(): Int
    fun onCategorySelected(category: OfferCategory?)
}
