/*
 * Binds one entertainment offer row. It takes the first FenvaTixItem of the bound OfferListItem,
 * fills the row's texts and image from it, and reports taps on the row to the interaction.
 */
package starzplayholders

import app.core.ui.BaseViewHolder
import app.fenvatix.load.FenvaTixInteraction
import app.image.loadImage
import app.offers.OfferListItem
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixItem
import com.gardelia.korek.databinding.FenvatixItemViewBinding

/**
 * One entertainment offer row: its image, title, description, price badge and id.
 */
class FenvaTixItemViewHolder(binding: FenvatixItemViewBinding, val interaction: FenvaTixInteraction) :
    BaseViewHolder(binding) {
    override fun onBind() {
        // When the item is null or its list is null or empty, this returns early, so the views and
        // the click listener stay as they were last bound.
        val offer = (item as OfferListItem?)?.items?.firstOrNull() as FenvaTixItem? ?: return
        with(binding as FenvatixItemViewBinding) {
            title.text = offer.title
            time.text = offer.description
            badge.text = offer.price
            id.text = offer.idData
            image.loadImage(offer.image, R.drawable.placeholder_offer)
            root.setOnClickListener { interaction.onItemClicked(offer) }
        }
    }
}
