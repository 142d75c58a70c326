/*
 * Binds an offer section to the VAS offer card by showing the first offer's name, price and image.
 * It wires two VasOfferClickListener instances: the whole row with id 0 for detail, and the
 * activate button with id 1 for activation.
 */
package norrolor

import android.view.ViewGroup
import app.core.ui.BaseViewHolder
import app.image.loadImage
import app.norrolor.VasOfferInteraction
import app.offers.OfferListItem as VasOfferSection
import app.locale.setClickListenerSafe
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.databinding.VasOfferViewBinding

class VasOfferViewHolder(binding: VasOfferViewBinding, val interaction: VasOfferInteraction) : BaseViewHolder(binding) {

    public override fun onBind() {
        (item as VasOfferSection?)?.run {
            // Only the first element is shown; a null section or null list leaves the views
            // unchanged.
            items?.get(0)?.let { vasOfferModel ->
                vasOfferModel as OfferModel
                with(binding as VasOfferViewBinding) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card fills the width and
                    // its height wraps the content.
                    this.root.layoutParams = ViewGroup.LayoutParams(-1, -2)
                    itemView.setClickListenerSafe(
                        VasOfferClickListener(this@VasOfferViewHolder, vasOfferModel, 0)
                    )
                    subtitle.text = vasOfferModel.price
                    title.text = vasOfferModel.name
                    activate.setClickListenerSafe(
                        VasOfferClickListener(this@VasOfferViewHolder, vasOfferModel, 1)
                    )
                    image.loadImage(
                        vasOfferModel.imageUrl,
                        R.drawable.vas_offer_placeholder
                    )
                }
            }
        }
    }
}
