/*
 * A RecyclerView adapter lists OfferListItem rows from a public mutable list that outside code
 * fills, clears and notifies. Every row uses the same layout and holder, whatever its view type.
 */
package app.fenvatix.load

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.R
import com.gardelia.korek.databinding.FenvatixItemViewBinding
import app.locale.setMarginsDp as setMarginsDpDefaults
import app.offers.OfferListItem
import starzplayholders.FenvaTixItemViewHolder
import app.core.ui.BaseViewHolder

class FenvaTixAdapter(
    val interaction: FenvaTixInteraction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<OfferListItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * The view type comes from the item, but onCreateViewHolder ignores it.
     */
    override fun getItemViewType(position: Int): Int = items.get(position).viewType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder this adapter creates must be a BaseViewHolder, or this cast fails at bind
        // time.
        val baseHolder = holder as BaseViewHolder
        baseHolder.bindItem(items.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FenvatixItemViewBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.fenvatix_item_view, parent, false),
        )
        // Each row gets a 16dp bottom margin.
        binding.root.setMarginsDpDefaults(bottom = 16)
        // Every holder shares the adapter's interaction to report user actions.
        return FenvaTixItemViewHolder(binding, interaction)
    }
}
