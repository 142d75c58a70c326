/*
 * Builds perk rows for a RecyclerView from OfferListItem entries. It picks the holder by the
 * item's type, gives every holder the same ClickListenerFactory, and passes binding through
 * BaseViewHolder.
 */
package app.perks.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.R
import com.gardelia.korek.databinding.AllowPermissionRowViewBinding
import com.gardelia.korek.databinding.PerkViewBinding
import app.core.ui.BaseViewHolder
import app.offers.OfferListItem
import permissions.ui.AllowPermissionViewHolder

class PerkAdapter(
    val interaction: ClickListenerFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<Any>()
    override fun getItemCount() = items.size
    /**
     * Throws a ClassCastException if an element is not an OfferListItem.
     */
    override fun getItemViewType(position: Int) = (items[position] as OfferListItem).type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(items[position])
    }

    /**
     * Type 2 gets the permission prompt row. Type 1 and every other type, such as the type 4
     * entries that PerkRowViewHolder adds, get a PerkItemViewHolder. It is inflated without
     * attaching to the parent, since RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> PerkItemViewHolder(
                PerkViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                interaction
        )
        2 -> {
            val binding = AllowPermissionRowViewBinding.bind(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.allow_permission_row_view, parent, false)
            )
            AllowPermissionViewHolder(binding, interaction)
        }
        else -> PerkItemViewHolder(
                PerkViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                interaction
        )
    }
}
