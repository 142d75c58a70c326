/*
 * Lists history reward rows in a RecyclerView whose items are filled by callers directly, as the
 * adapter has no update method; after changing items, callers must notify the adapter for the rows
 * to refresh.
 */
package app.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.offers.OfferListItem
import app.core.ui.BaseViewHolder
import app.history.holder.HistoryRewardViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.databinding.HistoryListRewardItemBinding

class HistoryRewardAdapter(private val interaction: HistoryInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    val items: ArrayList<OfferListItem> = ArrayList()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        (holder as BaseViewHolder).bindItem(items[position])
    }

    /**
     * Every view type gets the same reward row layout and HistoryRewardViewHolder; the type
     * reported by the item is not used here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val v = HistoryListRewardItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.history_list_reward_item, parent, false))
        return HistoryRewardViewHolder(v)
    }
}
