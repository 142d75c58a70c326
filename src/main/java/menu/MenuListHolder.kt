/*
 * Shows a titled two-column grid of menu items inside a recycler row. The constructor sets the
 * spacing, layout and adapter once. Each onBind sets the title, hides the view-all link and
 * replaces the grid's items with those of the bound OfferListItem.
 */
package menu

import androidx.recyclerview.widget.GridLayoutManager
import com.gardelia.korek.R
import com.gardelia.korek.databinding.SimpleRecyclerBinding
import com.gardelia.korek.mainPage.fragments.menuPage.MenuFragment
import app.core.ui.BaseViewHolder
import app.ui.layout.SpacingItemDecoration2
import menu2.MenuInteraction
import app.menu.MenuAdapter
import app.offers.OfferListItem
import app.locale.setVisible

class MenuListHolder(
    binding: SimpleRecyclerBinding,
    private val interaction: MenuInteraction
) : BaseViewHolder(binding) {

    private val adapter=MenuAdapter(interaction)
    init {
        binding.recyclerView.run {
            addItemDecoration(SpacingItemDecoration2(itemView.context))
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            // this@MenuListHolder is required because inside run, adapter refers to the
            // RecyclerView's own property.
            adapter = this@MenuListHolder.adapter
        }
    }

    override fun onBind() {
        (binding as SimpleRecyclerBinding).run {
            titleText.run {

                // This cast throws ClassCastException unless the interaction is a MenuFragment.
                text = (interaction as MenuFragment).getString(R.string.shop_phones)
                setVisible(true)
            }
            viewAll.setVisible(false)
            adapter.items.run {
                clear()
                // A null item or a null items() list leaves the grid empty after the clear.
                addAll((item as OfferListItem?)?.items().orEmpty())
                adapter.notifyDataSetChanged()
            }
        }
    }
}
