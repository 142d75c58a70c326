/*
 * Shows a list of OfferListItem entries in a RecyclerView, choosing one of four layouts for each
 * row. getItemViewType asks each item for its viewType(). RecyclerView passes that number to
 * onCreateViewHolder, which builds the matching holder and gives it the shared OfferInteraction.
 * onBindViewHolder then hands the holder its item through BaseViewHolder.bindItem. The adapter
 * never sends notify calls itself, so whoever changes items must tell RecyclerView.
 */
package app.offers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.databinding.BestOfferActivateLargeViewBinding
import com.gardelia.korek.databinding.BestofferViewBinding
import com.gardelia.korek.databinding.ItemBestOfferBinding
import com.gardelia.korek.databinding.NoOffersAvailableBinding
import app.offers.OfferListItem
import offers.best.BestOfferActivateLargeViewHolder
import offers.best.BestOfferCardViewHolder
import offers.best.BestOfferSmallViewHolder
import offers.best.NoOffersViewHolder

class BestOfferAdapter(val interaction: OfferInteraction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled from outside. getItemCount and every bind index read this list directly, so it must
     * not change between a size report and the binds that follow unless a matching notify call is
     * made.
     */
    val items: ArrayList<OfferListItem> = arrayListOf()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType()
    }

    /**
     * Every holder made by onCreateViewHolder is cast to BaseViewHolder here. A new view type
     * whose holder is not one throws ClassCastException on its first bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val interaction = interaction
        return when (viewType) {
            3 -> {
                BestOfferCardViewHolder(
                    ItemBestOfferBinding.inflateWithParent(
                        LayoutInflater.from(parent.context),
                        parent
                    ), this.interaction
                )

            }
            // Rows are inflated with attachToRoot false because RecyclerView adds each row view to
            // the parent itself.
            1 -> {
                BestOfferSmallViewHolder(
                    BestofferViewBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.bestoffer_view,
                            parent,
                            false
                        )
                    ),
                    interaction
                )
            }
            2 -> {
                offers.best.BestOfferActivateLargeViewHolder(
                   BestOfferActivateLargeViewBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.best_offer_activate_large_view,
                            parent,
                            false
                        )
                    ),
                    interaction
                )
            }
            4->{
                NoOffersViewHolder(
                    NoOffersAvailableBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.no_offers_available,
                            parent,
                            false
                        )
                    ),
                    interaction
                )
            }
            else -> {
                // Any number without its own case, such as 0 or 5, falls back to the same small
                // layout as type 1.
                BestOfferSmallViewHolder(
                    BestofferViewBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.bestoffer_view,
                            parent,
                            false
                        )
                    ),
                    interaction
                )
            }
        }
    }


}
