/*
 * Tells the grid layout how many columns each position of the fragment's offer list spans, by
 * looking up the adapter's view type for that position.
 */
package app.searchoffers

import androidx.recyclerview.widget.GridLayoutManager
import com.gardelia.korek.mainPage.otherFragments.offers.search_offer.SearchOffersFragment

class OfferSpanSizeLookup(
    private val fragment: SearchOffersFragment
): GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // The two-column width assumes the grid was built with two spans.
        val viewType = fragment._adapter.getItemViewType(position)
        // View type 0 takes the whole row of two columns
        return when (viewType) {
            0 -> 2
            else -> 1
        }
    }
}
