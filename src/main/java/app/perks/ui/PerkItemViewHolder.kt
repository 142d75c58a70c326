/*
 * Binds one perk card, or a view-all card, from the first PerkItem in the bound OfferListItem. The
 * card's width depends on the interaction's display mode, and taps go back to the interaction: the
 * whole card for view-all, the title button for a perk. If the item, its data or the first entry
 * is null, nothing is bound; data that is present needs at least one entry.
 */
package app.perks.ui

import android.view.View
import android.view.ViewGroup
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.perk.list.PerkItem
import com.gardelia.korek.databinding.PerkViewBinding
import app.core.ui.BaseViewHolder
import app.text.DrawableUtils
import app.image.loadImage as load
import app.offers.OfferListItem
import app.locale.setClickListenerSafe
import listing.DisplayMode

class PerkItemViewHolder(
    binding: PerkViewBinding,
    val interaction: ClickListenerFactory
) : BaseViewHolder(binding = binding) {
    override fun onBind() {
        with(binding as PerkViewBinding) {
            if (interaction.getDisplayMode() == DisplayMode.GRID) {
                // Grid cards fill their cell (-1 is MATCH_PARENT, -2 is WRAP_CONTENT). Row cards
                // instead take the item width in pixels.
                root.layoutParams = ViewGroup.LayoutParams(-1, -2)
            } else {
                // Row mode keeps the current params and only sets the width to the pixel value
                // from the interaction.
                root.layoutParams.width = interaction.getItemWidth()
            }

            ((item as OfferListItem?)?.data?.get(0) as PerkItem?)?.let { it ->
                container.visibility = if (it.isViewAll == true) View.INVISIBLE else View.VISIBLE
                // A null isViewAll counts as a normal perk. INVISIBLE rather than GONE keeps the
                // hidden part's space in the layout.
                footer.visibility = if (it.isViewAll != true) View.INVISIBLE else View.VISIBLE
                if (it.isViewAll == true) {
                    itemView.setOnClickListener {
                        interaction.onViewAllOffersClicked()
                    }
                } else {
                    // Holders are reused, so a listener left by an earlier view-all bind is
                    // removed here.
                    itemView.setOnClickListener(null)
                    valueText.text = it.title
                    subtitleText.text = it.percentage
                    image.load(it.imageUrl, R.drawable.image_placeholder_circle)
                    // Scannable perks get a green button, using the _neg variant when the page
                    // shows its search. All other perks get blue.
                    if (it.canScan == true) {
                        if (interaction.isSearchVisible()) {
                            titleText.background =
                                DrawableUtils.getDrawable(itemView.resources, R.drawable.bg_btn_green_filled_neg)
                        } else {
                            titleText.background =
                                DrawableUtils.getDrawable(itemView.resources, R.drawable.bg_btn_green_filled)
                        }
                    } else {
                        titleText.background =
                            DrawableUtils.getDrawable(itemView.resources, R.drawable.bg_btn_blue_filled)
                    }
                    // Only the title button reports the perk; for a normal perk the rest of the
                    // card has no listener.
                    titleText.setClickListenerSafe { _ ->
                        interaction.onPerkClicked(it)
                    }
                }
            }
        }
    }
}
