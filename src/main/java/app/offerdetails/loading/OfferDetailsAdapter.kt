/*
 * Feeds a RecyclerView from a list of OfferListItem, where each item's viewType chooses the holder
 * and layout. Type 1 and any unknown type get a section holder over a simple recycler layout. Type
 * 3 gets a dashboard holder over the other-packages layout, and type 4 gets a binding holder over
 * the description layout. The interaction is passed only to the first two kinds. Binding hands
 * each item to the holder through BaseViewHolder.bindItem.
 */
package app.offerdetails.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.holders.DashboardItemHolder
import app.quarivio.QuariVioSectionViewHolder
import app.ui.adapter.BindingViewHolder
import app.offers.OfferListItem
import com.gardelia.korek.R
import com.gardelia.korek.databinding.OfferDetailsDescriptionViewBinding
import com.gardelia.korek.databinding.OtherPackagesViewBinding
import com.gardelia.korek.databinding.SimpleRecyclerBinding

class OfferDetailsAdapter(
    val interaction: PackageInteraction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is public and mutable, and the adapter has no setter. Callers change it directly
     * and must call a RecyclerView notify method for the change to be shown.
     */
    val items: ArrayList<OfferListItem> = ArrayList()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // For example, an item with viewType 2 matches no case and falls to the else branch, so it
        // is shown with the section layout.
        return when (viewType) {
            1 -> {
                QuariVioSectionViewHolder(
                    SimpleRecyclerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), interaction
                )
            }

            3 -> {
                DashboardItemHolder(
                    OtherPackagesViewBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.other_packages_view, parent, false)
                    ), interaction
                )
            }

            4 -> {
                BindingViewHolder(
                    OfferDetailsDescriptionViewBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.offer_details_description_view, parent, false)
                    ),
                    3
                )
            }

            // Any other view type falls back to the section layout
            else -> {
                QuariVioSectionViewHolder(
                    SimpleRecyclerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), interaction
                )
            }
        }
    }
}
