/*
 * Shows perks in a horizontal strip inside one outer list row. The inner PerkAdapter, the
 * card_large pixel spacing and the layout manager are set once at construction. Each bind sets the
 * title from the interaction and refills the adapter from the bound item's data.
 */
package app.perks.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.perk.list.PerkItem
import com.gardelia.korek.databinding.SimpleRecyclerBinding
import app.core.ui.BaseViewHolder
import app.ui.layout.SpacingItemDecoration
import app.offers.OfferListItem
import app.locale.setClickListenerSafe
import app.locale.setVisible

class PerkRowViewHolder(
    binding: SimpleRecyclerBinding,
    val interaction: ClickListenerFactory
) : BaseViewHolder(binding = binding) {
    val adapter = PerkAdapter(interaction)
    override fun onBind() {
        with(binding as SimpleRecyclerBinding) {
            viewAll.setVisible(false)
            val hasPerks = (item as OfferListItem?)?.data?.isNotEmpty() == true
            titleText.setVisible(true)
            titleText.text = interaction.getPageTitle()
            viewAll.setClickListenerSafe {
                interaction.onViewAllOffersClicked()
            }

            // Each perk becomes a type 4 item, which PerkAdapter shows with a PerkItemViewHolder.
            // Only null data gives the single fallback item built from the subtitle; an empty list
            // gives an empty strip.
            adapter.items.clear()
            adapter.items.addAll(
                (item as OfferListItem?)?.data?.map { OfferListItem(listOf(it as PerkItem).toMutableList(), type = 4) }
                    ?: listOf(OfferListItem(2, (item as OfferListItem?)?.subTitle, null))
            )
            adapter.notifyDataSetChanged()
        }
    }

    init {
        with(binding) {
            val rv = recyclerView
            val space =
                (this@PerkRowViewHolder.binding as SimpleRecyclerBinding).root.resources.getDimensionPixelSize(R.dimen.card_large)
            rv.addItemDecoration(SpacingItemDecoration(space))
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            rv.adapter = adapter
        }
    }
}
