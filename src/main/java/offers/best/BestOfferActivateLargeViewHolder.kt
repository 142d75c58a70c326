/*
 * Binds the first entity of an OfferListItem, read as a BestOffersForYouEntity, into the large
 * tile. It sets image, width, name and price, and attaches two LargeBestOfferClickListener
 * instances whose kind picks the OfferInteraction call.
 */
package offers.best

import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.databinding.BestOfferActivateLargeViewBinding
import app.core.ui.BaseViewHolder
import app.image.loadImage
import app.locale.setClickListenerSafe
import app.offers.adapter.OfferInteraction
import app.offers.OfferListItem

/**
 * view holder for the large best offer tile with an activate button
 */
class BestOfferActivateLargeViewHolder(
  binding: BestOfferActivateLargeViewBinding,
  val interaction: OfferInteraction
) : BaseViewHolder(binding) {

  /**
   * Binds nothing when item or its entities is null, and only entity 0 is shown.
   */
  override fun onBind() {
    ((item as OfferListItem?)?.entities?.get(0) as BestOffersForYouEntity?)?.let { offer ->
      itemView.setClickListenerSafe(LargeBestOfferClickListener(this@BestOfferActivateLargeViewHolder, offer, 0))

      with(binding as BestOfferActivateLargeViewBinding) {
        button.setClickListenerSafe(LargeBestOfferClickListener(this@BestOfferActivateLargeViewHolder, offer, 1))
        // 2131231034: placeholder drawable
        image.loadImage(offer.imageUrl, 2131231034)
        // The width is taken from the interaction on every bind, not from the layout.
        image.layoutParams.width = interaction.itemWidth
        titleText.text = offer.name
        textView.text = offer.price
      }
    }
  }
}
