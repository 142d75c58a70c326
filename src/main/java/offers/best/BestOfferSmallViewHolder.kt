/*
 * Binds the first entity of the OfferListItem as a small best-offer tile. It attaches one
 * ActionClickListener with code 10 to the whole tile, then sets the image with placeholder, the
 * width from the interaction, the name and the price.
 */
package offers.best

import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.databinding.BestofferViewBinding
import app.core.ui.BaseViewHolder
import app.image.loadImage
import app.locale.setClickListenerSafe
import app.offers.ActionClickListener
import app.offers.adapter.OfferInteraction
import app.offers.OfferListItem

/**
 * view holders for the small best offer tiles
 */
class BestOfferSmallViewHolder(
  binding: BestofferViewBinding,
  val interaction: OfferInteraction
) : BaseViewHolder(binding) {

  /**
   * Binds nothing when item or entities is null, and entities after index 0 are ignored.
   */
  override fun onBind() {
    ((item as OfferListItem?)?.entities?.get(0) as BestOffersForYouEntity?)?.let { offer ->
      itemView.setClickListenerSafe(ActionClickListener(this@BestOfferSmallViewHolder, 10, offer))

      with(binding as BestofferViewBinding) {
        // 2131231034: placeholder drawable
        image.loadImage(offer.imageUrl, 2131231034)
        image.layoutParams.width = interaction.itemWidth
        titleText.text = offer.name
        textView.text = offer.price
      }
    }
  }
}
