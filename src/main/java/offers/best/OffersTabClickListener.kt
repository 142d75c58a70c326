/*
 * Maps a kind code to an OfferErrorType, aliased as OffersTab, and passes it to
 * OffersFragment.showErrorType. The mapping is 0 to active offer, 1 to best offer, 2 to spin and
 * win, and any other value to extend validity. Every branch casts the holder's interaction to
 * OffersFragment, so it must be one.
 */
package offers.best

import android.view.View
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersFragment
import app.offers.OfferViewHolder
import offers.best.OfferErrorType as OffersTab

class OffersTabClickListener(
  val offerViewHolder: OfferViewHolder,
  val kind: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> (offerViewHolder.interaction as OffersFragment).showErrorType(OffersTab.ACTIVE_OFFER)
      1 -> (offerViewHolder.interaction as OffersFragment).showErrorType(OffersTab.BEST_OFFER)
      2 -> (offerViewHolder.interaction as OffersFragment).showErrorType(OffersTab.SPIN_AND_WIN)
      else -> (offerViewHolder.interaction as OffersFragment).showErrorType(OffersTab.EXTEND_VALIDITY)
    }
  }
}
