/*
 * Binds one draw entry to the winners announcement row: the prize text, the date and a view-all
 * click handler.
 */
package draws.ui

import app.core.ui.BaseViewHolder
import app.draw.fetch.DrawInteraction
import app.offers.OfferListItem
import app.locale.setClickListenerSafe
import app.offers.ActionClickListener
import com.gardelia.korek.apis.models.draw.list.draw_list.DrawListRsp
import com.gardelia.korek.databinding.DrawWinnersAnnoucementViewBinding

class DrawWinnersViewHolder(
    binding: DrawWinnersAnnoucementViewBinding,
    val interaction: DrawInteraction
) : BaseViewHolder(binding) {
    /**
     * Nothing is bound when item or its items list is null. A non-null list must hold at least one
     * entry, and its first entry is taken as a DrawListRsp.
     */
    override fun onBind() {
        (item as OfferListItem?)?.items?.get(0)?.let { drawListRsp ->
            drawListRsp as DrawListRsp
            (binding as DrawWinnersAnnoucementViewBinding).apply {
                // Falls back in order: the description, then a sentence built from two string
                // resources, the prize and the date, then a fixed string. For example, prize X
                // with no date gives "<first> X <second> " with a trailing space.
                winnerPrize.text = drawListRsp.currentDraw?.description
                    ?: drawListRsp.currentDraw?.prize?.let {
                        itemView.context.getString(2132018195) + " " + it + " " + itemView.context.getString(
                            2132018244
                        ) + " " + (drawListRsp.currentDraw?.date ?: "")
                    } ?: itemView.context.getString(2132017943)
                winnerTime.text = drawListRsp.currentDraw?.date ?: ""
                previousViewAll setClickListenerSafe ActionClickListener(
                    this@DrawWinnersViewHolder,
                    18, drawListRsp
                )
            }
        }
    }
}
