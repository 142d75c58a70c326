/*
 * Shows draw rewards as a titled two-column grid inside a parent list. The inner DrawAdapter is
 * created and attached once, in init. Each onBind clears that adapter, builds one DrawRewardsRow
 * per child reward of the bound OfferListItem, and refreshes the whole grid. The interaction must
 * be a DrawFragment, because the title string is read through it.
 */
package app.draw

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.draw.fetch.DrawAdapter
import app.draw.fetch.DrawInteraction
import app.locale.setVisible
import app.offers.OfferListItem
import app.offers.adapter.DrawRewardsRow
import app.ui.layout.ColumnSpacingItemDecoration
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.draw.list.DrawRewardItem
import com.gardelia.korek.databinding.SimpleRecyclerBinding
import com.gardelia.korek.mainPage.otherFragments.draw.DrawFragment

class DrawRewardsSectionViewHolder(
    binding: SimpleRecyclerBinding,
    val interaction: DrawInteraction
) : BaseViewHolder(binding) {
    val adapter = DrawAdapter(interaction)

    /**
     * Setup runs once per holder rather than once per bind, so recycled holders don't stack extra
     * item decorations.
     */
    init {
        binding.recyclerView.apply {

            addItemDecoration(
                ColumnSpacingItemDecoration(
                )
            )

            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            adapter = this@DrawRewardsSectionViewHolder.adapter
        }
    }

    override fun onBind() {
        (binding as SimpleRecyclerBinding).apply {
            titleText.setVisible(true)
            viewAll.setVisible(false)
            titleText.text = (interaction as DrawFragment).getString(R.string.draw_rewards)

            adapter.items.clear()
            // Each reward becomes its own row holding a single item
            val items = (item as OfferListItem?)?.childItems()?.map {
                DrawRewardsRow(
                    listOf(it as DrawRewardItem).toMutableList(),
                    5,
                    1
                )
            }.orEmpty()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }
}
