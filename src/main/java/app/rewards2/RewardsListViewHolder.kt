/*
 * Shows a titled horizontal row of rewards by feeding a nested RewardsAdapter. The recycler's
 * spacing, layout manager and adapter are set once in init. Each bind clears the adapter's items
 * and rebuilds them from the bound ResponseData, wrapping every reward in its own ResponseData of
 * type 2, which RewardViewHolder reads back as its first element.
 */
package app.rewards2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.locale.hide
import app.rewards.ResponseData
import app.rewards.RewardsAdapter
import app.rewards.RewardsInteraction
import app.ui.layout.SpacingItemDecoration
import com.gardelia.korek.R
import com.gardelia.korek.databinding.SimpleRecyclerBinding

class RewardsListViewHolder(binding: SimpleRecyclerBinding, rewardsPageInteraction: RewardsInteraction)
    : BaseViewHolder(binding)
{
    val adapter = RewardsAdapter(rewardsPageInteraction)

    init {
        with((binding as SimpleRecyclerBinding).recyclerView) {
            // Added in init rather than in onBind, so rebinding a reused holder does not stack
            // extra spacing.
            addItemDecoration(SpacingItemDecoration(binding.root.resources.getDimensionPixelSize(R.dimen.common_margin)))
            this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@RewardsListViewHolder.adapter
        }
    }

    override fun onBind() {
        val b = binding as SimpleRecyclerBinding
        b.viewAll.hide()
        b.titleText.text = (item as ResponseData?)?.message ?: ""
        // Clearing first means rows from an earlier bind do not stay when the holder is reused; a
        // null item or null list leaves the row empty.
        adapter.items.clear()
        // one row of view type 2 per reward
        adapter.items.addAll((item as ResponseData?)?.items?.map {
            ResponseData(2, null, listOf(it).toMutableList())
        } ?: emptyList())
        adapter.notifyDataSetChanged()

    }
}
