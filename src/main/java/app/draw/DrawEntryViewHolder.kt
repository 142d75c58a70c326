/*
 * Binds one draw reward row. The list item's first child is read as a DrawRewardItem, and its
 * points, title and image fill the views. Its canDraw flag picks the entry badge background. Both
 * the badge and the row get a DrawRewardClickListener, which opens the reward dialog.
 */
package app.draw

import android.view.ViewGroup
import app.core.ui.BaseViewHolder
import app.draw.fetch.DrawInteraction
import app.image.loadImage as load
import app.locale.setClickListenerSafe as setOnClickListenerSafe
import app.offers.OfferListItem
import androidx.core.content.res.ResourcesCompat
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.draw.list.DrawRewardItem
import com.gardelia.korek.databinding.DrawEntryViewBinding

class DrawEntryViewHolder(
    binding: DrawEntryViewBinding,
    val interaction: DrawInteraction
) : BaseViewHolder(binding) {

    override fun onBind() {
        (binding as DrawEntryViewBinding).apply views@{
            // Layout params are replaced on every bind so the row spans the parent's width and
            // takes its height from its content.
            root.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            val draw = (item as OfferListItem?)?.childItems()?.get(0) as DrawRewardItem?

            draw?.apply {
                // When pointsStr is null, the title view is cleared.
                pointsStr?.let {
                    // this@views is needed because the reward's own title member shadows the
                    // binding's title view inside this apply block.
                    this@views.title.text = it
                } ?: run { this@views.title.text = "" }
                subtitle.text = title
                image.load(imageLink, R.drawable.placeholder_offer)

                // canDraw selects between the two rounded backgrounds, so the badge shows whether
                // the reward can be drawn.
                if (canDraw) {
                    entryNumber.background =
                        ResourcesCompat.getDrawable(itemView.resources, R.drawable.bg_rounded_accent_8, null)
                } else {
                    entryNumber.background =
                        ResourcesCompat.getDrawable(itemView.resources, R.drawable.bg_rounded_accent_a0_8, null)
                }

                // Click type 0 marks the entry button, and 1 marks the whole row.
                entryNumber.setOnClickListenerSafe(
                    DrawRewardClickListener(this@DrawEntryViewHolder, this, 0)
                )
                itemView.setOnClickListenerSafe(
                    DrawRewardClickListener(this@DrawEntryViewHolder, this, 1)
                )
            }
        }
    }
}
