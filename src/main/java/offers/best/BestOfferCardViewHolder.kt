/*
 * Binds a best-offer card, or the view-all tile when the first entity's isViewAll is true. The
 * view-all path shows linearLayout, makes container invisible and routes clicks through
 * ClickDispatcher code 12. The card path reverses that visibility and wires
 * BestOfferCardClickListener on the whole card (kind 0, select) and on textView (kind 1, payment
 * dialog).
 */
package offers.best

import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.databinding.ItemBestOfferBinding
import app.core.ui.BaseViewHolder
import app.image.loadImage
import app.locale.hide
import app.locale.makeInvisible
import app.locale.setClickListenerSafe
import app.locale.show
import app.offers.adapter.OfferInteraction
import app.tasks.ClickDispatcher
import app.offers.OfferListItem

/**
 * view holder for a best offer card, or the view-all tile
 */
class BestOfferCardViewHolder(
	binding: ItemBestOfferBinding,
	val interaction: OfferInteraction
) :
	BaseViewHolder(binding) {
	override fun onBind() {
		val offer =
			((item as OfferListItem?)?.entities?.get(0) as BestOffersForYouEntity?) ?: return
		with(binding as ItemBestOfferBinding) {
			// isViewAll is nullable, so null and false both take the card path.
			if (offer.isViewAll == true) {
				container.makeInvisible()
				linearLayout.show()
				itemView.setOnClickListener(ClickDispatcher(12, this@BestOfferCardViewHolder))
				// Returns before the card listeners, image and texts are set, so those stay as
				// they were.
				return
			}
			// Both branches set the visibility of both views, so a recycled holder that last
			// showed the view-all tile is reset.
			container.show()
			linearLayout.hide()
			itemView.setClickListenerSafe(BestOfferCardClickListener(this@BestOfferCardViewHolder, offer, 0))
			textView.setClickListenerSafe(BestOfferCardClickListener(this@BestOfferCardViewHolder, offer, 1))
			// 2131231034: placeholder drawable
			image.loadImage(offer.imageUrl, 2131231034)
			image.layoutParams.width = interaction.itemWidth
			title.text = offer.name
			detailText.text = offer.price
		}
	}

}
