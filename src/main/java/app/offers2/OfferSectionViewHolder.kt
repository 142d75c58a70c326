/*
 * Shows one OfferListItem as a nested horizontal list driven by its own OfferAdapter. The list is
 * configured once at construction, and each bind swaps in the item's offers and hides the section
 * header.
 */
package app.offers2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gardelia.korek.R
import com.gardelia.korek.databinding.SimpleRecyclerBinding

import app.core.ui.BaseViewHolder
import app.locale.hide
import app.locale.setClickListenerSafe
import app.offers4.AppContract
import app.tasks.ClickDispatcher
import app.ui.layout.SpacingItemDecoration
import app.offers.OfferListItem
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

class OfferSectionViewHolder(binding:SimpleRecyclerBinding, val interaction: AppContract):BaseViewHolder(binding) {

    val adapter = OfferAdapter(interaction)

    /**
     * Spacing is added here rather than in onBind so that rebinding never stacks extra
     * decorations.
     */
    init {
        binding.recyclerView.let { list->
            list.addItemDecoration(
                SpacingItemDecoration(binding.root.resources.getDimensionPixelSize(R.dimen.item_margin_double))
            )
            list.layoutManager = LinearLayoutManager(list.context,RecyclerView.HORIZONTAL,false)
            list.adapter = adapter
            list.setHasFixedSize(true)
        }
    }

    override fun onBind() {
        (binding as SimpleRecyclerBinding).apply {
            viewAll.apply {
                hide()
            }
            titleText.apply {
                hide()
                text =""
            }
            viewAll.setClickListenerSafe(ClickDispatcher(10,this@OfferSectionViewHolder))
            adapter.items.apply {
                clear()
                // A null item or a null offer list leaves the adapter empty; notifyDataSetChanged
                // then redraws every card.
                addAll(((item as OfferListItem?)?.offers as List<OfferModel?>?) ?: emptyList())
            }
            adapter.notifyDataSetChanged()
        }
    }
}
