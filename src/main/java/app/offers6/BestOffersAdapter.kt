/*
 * Shows best-offer entities in a RecyclerView, one tile per entity. submitList rebuilds items and
 * refreshes the whole list. onCreateViewHolder ignores viewType and always inflates
 * ItemBestOfferBinding into a BestOfferViewHolder, which onBindViewHolder then binds through
 * BaseViewHolder.
 */
package app.offers6

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import com.gardelia.korek.databinding.ItemBestOfferBinding
import app.offers.OfferListItem
import com.gardelia.korek.data.database.BestOffersForYouEntity
import offers.best.BestOfferViewHolder
import offers.best.BestOfferInteraction

/**
 * Best-offers list adapter.
 */
class BestOffersAdapter(
    private val interaction: BestOfferInteraction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<OfferListItem>()

    /** Shows [list], one tile per offer, in place of the current ones. */
    fun submitList(list: List<BestOffersForYouEntity>) {
        items.clear()
        // Each entity is wrapped alone with a leading 0, so three entities give three items.
        list.forEach { items.add(OfferListItem(0, listOf(it))) }
        // The whole list is replaced with no diff, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        items[position].viewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemBestOfferBinding.inflate(inflater, parent, false)
        return BestOfferViewHolder(binding, interaction)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder.
        val item = items[position]
        (holder as BaseViewHolder).bindItem(item)
    }

}
