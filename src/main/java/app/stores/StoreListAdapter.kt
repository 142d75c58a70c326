/*
 * Shows OfferListItem rows in a RecyclerView. Every row inflates the same layout and is bound
 * through a StoreItemHandler that shares one interaction.
 */
package app.stores

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.offers.OfferListItem
import app.storeitems.StoreItemHandler
import com.gardelia.korek.R
import com.gardelia.korek.databinding.StoreListItemBinding

class StoreListAdapter(private val interaction: StoreInteraction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers edit this list directly, and the rows update only after the adapter is told about
     * the change.
     */
    val items = ArrayList<OfferListItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the item, but onCreateViewHolder ignores it, so every type gets
        // the same holder.
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws a ClassCastException for any holder that is not a BaseViewHolder.
        holder as BaseViewHolder

        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.store_list_item, parent, false)
        val binding = StoreListItemBinding.bind(layoutView)
        return StoreItemHandler(binding, interaction)
    }
}
