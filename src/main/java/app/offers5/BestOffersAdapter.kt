/*
 * Shows the best-offers-for-you list in a RecyclerView, one tile per offer. updateItems replaces
 * the whole list and forces a full rebind, and every holder built in onCreateViewHolder receives
 * the same interaction object.
 */
package app.offers5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import com.gardelia.korek.databinding.ItemBestOfferBinding
import app.offers.OfferListItem
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.offers.best_offers.BestOfferRsp
import offers.best.BestOfferViewHolder
import offers.best.BestOfferInteraction as ActiveOfferInteraction

class BestOffersAdapter(
    val interaction: ActiveOfferInteraction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The type comes from the item, but onCreateViewHolder ignores it and always inflates a
     * BestOfferViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.viewType()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Public and mutable, so changes made outside updateItems are never announced to the
     * RecyclerView.
     */
    val items = arrayListOf<OfferListItem>()

    /** Shows the offers of [result], one tile each, in place of the current ones. */
    fun updateItems(result: ApiDataModel<*, BestOfferRsp>?) {
        items.clear()
        // A null result, response or list leaves the adapter empty; otherwise each offer becomes
        // its own OfferListItem with first argument 0 and a one-entity list.
        result?.response?.bestOffersForYou?.forEach { items.add(OfferListItem(0, listOf(it.toBestOfferEntity()))) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires every holder created below to be a BaseViewHolder, or binding throws
        // ClassCastException.
        val holder = holder as BaseViewHolder
        val item = items[position]
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BestOfferViewHolder(
            ItemBestOfferBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            interaction
        )
    }

}
