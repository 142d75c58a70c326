/*
 * Shows perks as a two-column vertical grid inside one outer list row. The inner adapter, layout
 * manager and spacing are set once at construction. Each bind refills that adapter from the bound
 * item's data and sets the title from the fragment.
 */
package app.perks.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.apis.models.perk.list.PerkItem
import com.gardelia.korek.databinding.SimpleRecyclerBinding
import com.gardelia.korek.mainPage.otherFragments.perks.DiscountsFragment
import app.core.ui.BaseViewHolder
import app.ui.layout.ColumnSpacingItemDecoration
import app.offers.OfferListItem as PerkGridItem
import app.perks.qr.PerkAdapter
import app.offers.OfferListItem
import app.perks.qr.FilterInteraction
import app.locale.setVisible

class PerkGridViewHolder(
    binding: SimpleRecyclerBinding,
    val interaction: FilterInteraction
) : BaseViewHolder(binding = binding) {
    val adapter = PerkAdapter(interaction)
    override fun onBind() {
        with(binding as SimpleRecyclerBinding) {
            titleText.setVisible(true)
            viewAll.setVisible(false)
            // Requires interaction to be a DiscountsFragment, otherwise the cast throws.
            titleText.text = (interaction as DiscountsFragment).screenTitle
            adapter.items.clear()
            // Each perk is wrapped in its own item. A null item or null data leaves the grid
            // empty.
            adapter.items.addAll(
                (item as OfferListItem?)?.data?.map { PerkGridItem(listOf(it as PerkItem).toMutableList(), 4, 1) }
                    ?: listOf()
            )
            adapter.notifyDataSetChanged()
        }
    }

    init {
        with(binding) {
            recyclerView.addItemDecoration(ColumnSpacingItemDecoration())
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
        }
    }
}
