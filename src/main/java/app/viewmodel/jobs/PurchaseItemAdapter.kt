/*
 * Backs a RecyclerView with a public list of OfferListItem, and each item chooses its own view
 * type. onCreateViewHolder maps types 1, 2, 3 and 5 to list, account, best-offer-section and
 * add-balance holders, all given the same AccountInteraction. Any other type falls back to the
 * list holder. Binding casts every holder to BaseViewHolder and hands it the item at that
 * position. Callers change items directly and must notify the adapter afterwards.
 */
package app.viewmodel.jobs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import offers.best.BestOffersSectionViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.databinding.AddBalanceViewBinding
import com.gardelia.korek.databinding.PurchaseAccountItemBinding
import com.gardelia.korek.databinding.SimpleRecyclerBinding
import app.holders.DashboardItemHolder
import app.offers.OfferListItem
import purchase.PurchaseAccountItemViewHolder
import purchase.PurchaseListViewHolder
import app.core.ui.BaseViewHolder

class PurchaseItemAdapter(private val interaction: AccountInteraction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers mutate this list in place and the adapter keeps no copy, so every change needs a
     * notify call before the next layout.
     */
    val items = ArrayList<OfferListItem>()
    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) = items[position].viewType()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                PurchaseAccountItemViewHolder(
                    PurchaseAccountItemBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.purchase_account_item, parent, false)
                    ), interaction
                )
            }
            3 -> {
                BestOffersSectionViewHolder(
                    SimpleRecyclerBinding.inflateWithParent(LayoutInflater.from(parent.context), parent), interaction
                )
            }

            1 -> {
                PurchaseListViewHolder(
                    SimpleRecyclerBinding.inflateWithParent(LayoutInflater.from(parent.context), parent), interaction
                )
            }
            5->{
                DashboardItemHolder(AddBalanceViewBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.add_balance_view, parent, false)),interaction)
            }
            else -> {
                // A view type without its own case, such as 4, gets the same holder as type 1
                // instead of causing an exception.
                PurchaseListViewHolder(
                    SimpleRecyclerBinding.inflateWithParent(LayoutInflater.from(parent.context), parent), interaction
                )
            }
        }
    }
}
