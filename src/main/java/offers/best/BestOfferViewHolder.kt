/*
 * Binds a best-offer tile for a BestOfferInteraction with name, price and image from the first
 * entity. It adds two BestOfferItemClickListener instances: textView with kind 0 for onActivate
 * and the whole item with kind 1 for onOfferClick.
 */
package offers.best

import android.view.ViewGroup
import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.databinding.ItemBestOfferBinding
import app.core.ui.BaseViewHolder
import app.image.loadImage
import app.locale.setClickListenerSafe
import app.locale.show
import app.offers.OfferListItem

/**
 * view holder for a single best offer tile
 */
class BestOfferViewHolder(
  binding: ItemBestOfferBinding,
  val interaction: BestOfferInteraction
) : BaseViewHolder(binding) {

  override fun onBind() {
    with(binding as ItemBestOfferBinding) {
      // Runs before the null check, so the root always gets match-parent width and wrap-content
      // height. Unlike the other tiles, no width is read from the interaction.
      root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

      ((item as OfferListItem?)?.entities?.get(0) as BestOffersForYouEntity?)?.let { offer ->
        container.show()
        title.text = offer.name
        detailText.text = offer.price
        // 2131231034: placeholder drawable
        image.loadImage(offer.imageUrl, 2131231034)

        textView.setClickListenerSafe(BestOfferItemClickListener(this@BestOfferViewHolder, offer, 0))
        itemView.setClickListenerSafe(BestOfferItemClickListener(this@BestOfferViewHolder, offer, 1))
      }
    }
  }
}
