/*
 * Click listener for BestOfferCardViewHolder. Kind 0 calls the holder's interaction.onSelect with
 * the offer, and any other kind calls showPaymentDialog.
 */
package offers.best

import android.view.View
import com.gardelia.korek.data.database.BestOffersForYouEntity

class BestOfferCardClickListener(
	val holder: BestOfferCardViewHolder,
	val id: BestOffersForYouEntity,
	val kind: Int
) : View.OnClickListener {
	override fun onClick(v: View) {
		when (kind) {
			0 -> holder.interaction.onSelect(id)
			else -> holder.interaction.showPaymentDialog(id)
		}
	}
}
