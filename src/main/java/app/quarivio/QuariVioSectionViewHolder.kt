/*
 * Shows similar offers as a titled horizontal strip. The inner QuariVioAdapter is attached once,
 * in init, with spacing taken from the default horizontal content margin. Each onBind hides the
 * view-all link and sets the title through the OfferDetailsFragment interaction. It then replaces
 * the adapter's items with the bound item's children and refreshes the strip.
 */
package app.quarivio

import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ui.BaseViewHolder
import app.locale.setClickListenerSafe as setOnClickListenerSafe
import app.locale.setVisible
import app.offers.OfferListItem
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import app.offerdetails.loading.PackageInteraction
import app.ui.layout.SpacingItemDecoration
import com.gardelia.korek.R
import com.gardelia.korek.databinding.SimpleRecyclerBinding
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsFragment
import ui.similar.QuariVioAdapter

class QuariVioSectionViewHolder(
    binding: SimpleRecyclerBinding,
    val interaction: PackageInteraction
) : BaseViewHolder(binding) {
    val adapter = QuariVioAdapter(interaction)

    init {
        binding.recyclerView.apply {
            addItemDecoration(
                SpacingItemDecoration(
                    binding.root.resources.getDimensionPixelSize(R.dimen.default_content_horizontal_margin)
                )
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@QuariVioSectionViewHolder.adapter
        }
    }

    override fun onBind() {
        // This bare cast smart-casts binding for the lines below, and it throws if the holder was
        // built with another binding type.
        binding as SimpleRecyclerBinding

        binding.viewAll.setVisible(false)
        binding.titleText.setVisible(true)
        binding.titleText.text =
            (interaction as OfferDetailsFragment).getString(R.string.similar_plans)

        binding.viewAll.setOnClickListenerSafe {

        }

        adapter.items.clear()

        // Children are taken as OfferModel entries with no per-element check; a null item or child
        // list gives an empty list.
        val items =
            ((item as OfferListItem?)?.childItems() as List<OfferModel?>?)?.toMutableList() ?: arrayListOf()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
