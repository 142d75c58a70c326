/*
 * Click listener for BestOfferActivateLargeViewHolder. Kind 0 calls the holder's
 * interaction.onSelect with the offer, and any other kind calls showPaymentDialog.
 */
package offers.best

import android.view.View
import com.gardelia.korek.data.database.BestOffersForYouEntity

class LargeBestOfferClickListener(
    val fragment: BestOfferActivateLargeViewHolder,
	  val offer: BestOffersForYouEntity,
    val kind: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (kind) {
      0 -> fragment.interaction.onSelect(offer)
      else -> fragment.interaction.showPaymentDialog(offer)
    }
  }
}
