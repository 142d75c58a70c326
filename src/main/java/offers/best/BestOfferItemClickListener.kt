/*
 * Click listener for BestOfferViewHolder. Kind 0 calls the holder's interaction.onActivate with
 * the offer, and any other kind calls onOfferClick.
 */
package offers.best

import android.view.View
import com.gardelia.korek.data.database.BestOffersForYouEntity

class BestOfferItemClickListener(
  val fragment: BestOfferViewHolder,
	val offer: BestOffersForYouEntity,
  val kind: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (kind) {
      0 -> fragment.interaction.onActivate(offer)
      else -> fragment.interaction.onOfferClick(offer)
    }
  }
}
