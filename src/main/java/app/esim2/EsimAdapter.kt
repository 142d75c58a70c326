/*
 * Shows a list of offer items in a RecyclerView. Each row gets an eSIM item view, and its holder
 * receives the row's data and the shared interaction callback.
 */
package app.esim2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ui.BaseViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.databinding.EsimItemBinding
import app.offers.OfferListItem

class EsimAdapter constructor(private val interaction: EsimInteraction) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Callers change this list directly. Nothing in this class calls a notify method, so callers
     * must notify the adapter after changing it.
     */
    val items = ArrayList<OfferListItem>()

    override fun getItemCount() = items.size


    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(items[position])
    }

    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every view type gets this same layout and holder, because the viewType argument is never
        // read.
        val view = inflater.inflate(R.layout.esim_item, parent, false)
        val binding = EsimItemBinding.bind(view)
        return ESimHistoryViewHolder(binding, interaction)
    }
}
