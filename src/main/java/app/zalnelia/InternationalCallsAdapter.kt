/*
 * Feeds the international calls list from the public items list, which callers fill and refresh.
 * Each item's viewType picks its row: type 1 gets a progress-bar BindingViewHolder, and any other
 * type gets an InternationalCallViewHolder with margins. Binding is passed on to each holder's
 * bindItem.
 */
package app.zalnelia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.locale.setMarginsDp as setMarginsDpDefaults
import app.offers.OfferListItem
import app.ui.adapter.BindingViewHolder
import com.gardelia.korek.databinding.ItemInternationalCallBinding
import com.gardelia.korek.databinding.ProgressbarItemBinding

class InternationalCallsAdapter(
    val interaction: InternationalCallsInteraction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<OfferListItem>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType()

    /**
     * Every holder created here must be a BaseViewHolder, or this cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 is the loading row shown while the next page is fetched
        return if (viewType == 1) {
            BindingViewHolder(
                ProgressbarItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
                5
            )
        } else {
            InternationalCallViewHolder(
                ItemInternationalCallBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ).apply {
                    root.apply {
                        // Margins are set on the inflated root before the holder wraps it, so
                        // every call row gets the same spacing.
                        setMarginsDpDefaults(
                            8,
                            8,
                            8
                        )
                    }
                },
                interaction
            )
        }
    }
}
