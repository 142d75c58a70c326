/*
 * Holds one section row that shows its categories as a horizontal list, and the section's items
 * are passed to a CategoryAdapter built with the given interaction and type.
 */
package offers.categories

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import com.gardelia.korek.mainPage.fragments.offersPage.ViewHolderItemInterface
import com.gardelia.korek.apis.models.loadOffers.OfferCategory
import com.gardelia.korek.databinding.SimpleRecyclerviewRowBinding

class CategoryRowHolder(binding: SimpleRecyclerviewRowBinding, interaction : OfferCategoryInteraction, categoryType: CategoryType) : BaseViewHolder(binding) {

    val adapter = CategoryAdapter(interaction,categoryType)
    init {
        val rv = binding.recyclerView
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
        rv.adapter = adapter
        // Declares that adapter changes do not change the RecyclerView's own size.
        rv.setHasFixedSize(true)
        // Only the bottom padding is set to 0, and the other sides keep their current values.
        binding.contentLayout.setPadding(
            binding.contentLayout.paddingLeft,
            binding.contentLayout.paddingTop,
            binding.contentLayout.paddingRight,0
        )

        binding.contentLayout.setPadding(
            binding.contentLayout.paddingLeft,
            binding.contentLayout.paddingTop,
            binding.contentLayout.paddingRight,0
        )
    }

    override fun onBind() {
        // Each bind replaces the adapter's items with the section's items and redraws the whole
        // list. A null item or a null item list leaves the list empty.
        adapter.items.clear()
        val section = item as ViewHolderItemInterface<OfferCategory>?
        adapter.items.addAll(section?.items ?: emptyList())
        adapter.notifyDataSetChanged()

    }

}
