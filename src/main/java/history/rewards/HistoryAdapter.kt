/*
 * Shows the rewards history list from the untyped items list. Each row is a history_list_item
 * binding wrapped in a BindingViewHolder with code 0, and binding goes through
 * BaseViewHolder.bindItem. getItemViewType needs every item to be an OfferListItem.
 */
package history.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.offers.OfferListItem
import app.ui.adapter.BindingViewHolder
import rewardshistory.RewardsInteraction
import com.gardelia.korek.R
import com.gardelia.korek.databinding.HistoryListItemBinding

class HistoryAdapter(val interaction: RewardsInteraction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(
            HistoryListItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.history_list_item,
                    parent,
                    false
                )
            ), 0
        )
    }

    /**
     * View types come from the items, but onCreateViewHolder ignores viewType, so every type gets
     * the same layout.
     */
    override fun getItemViewType(position: Int): Int = (items[position] as OfferListItem).viewType()

    override fun getItemCount(): Int {
        return items.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as BaseViewHolder).bindItem(items[position])
    }
}
