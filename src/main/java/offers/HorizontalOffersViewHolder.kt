/*
 * Shows a list item's offers in a two-column vertical grid, with secondLayout shown when there are
 * none. The holder builds one OffersAdapter with the grid in init. Each onBind replaces the
 * adapter's contents with the new item's offers and then refreshes it.
 */
package offers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.locale.hide
import app.locale.show
import app.offers.OfferListItem
import app.offers7.OfferInteraction
import app.offers7.OffersAdapter
import app.ui.layout.GridSpacingItemDecoration
import com.gardelia.korek.databinding.HorizantalLinearBinding

class HorizontalOffersViewHolder(binding: HorizantalLinearBinding, interaction: OfferInteraction) : BaseViewHolder(binding) {

    val adapter = OffersAdapter(interaction)

    init {
        with(binding.recyclerView) {
            addItemDecoration(GridSpacingItemDecoration(GridLayoutManager.DefaultSpanSizeLookup()))
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            adapter = this@HorizontalOffersViewHolder.adapter
        }
    }

    override fun onBind() {
        val binding = this.binding as HorizantalLinearBinding
        binding.firstLayout.removeAllViews()
        binding.firstLayout.weightSum = 2F

        // Clearing first stops offers from a previously bound item from lingering when the holder
        // is reused.
        adapter.items.clear()

        (item as OfferListItem?)?.items
            ?.map { offer -> OfferListItem(10, listOf(offer).toMutableList()) }
            ?.let { offers ->
                if (offers.isNullOrEmpty()) {
                    binding.secondLayout.show()
                } else {
                    binding.secondLayout.hide()
                    adapter.items.addAll(offers)
                }
            } ?: binding.secondLayout.show()

        adapter.notifyDataSetChanged()

        // This last check sets the visibility that remains: secondLayout shows when the item is
        // null or has no offers, and hides otherwise.
        if (((item as OfferListItem?)?.items?.size ?: 0) == 0) {
            binding.secondLayout.show()
        } else {
            binding.secondLayout.hide()
        }
    }
}
