/*
 * Renders the home page news section as a title above a nested horizontal RecyclerView. The init
 * block sets the spacing, layout manager and a HomeAdapter once per holder. Each bind hides
 * view-all and sets the title. It then rebuilds the nested list from the bound item's entities.
 */
package home.news

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.locale.hide as gone
import app.offers4.AppContract
import app.offers4.HomeAdapter
import app.ui.layout.SpacingItemDecoration
import com.gardelia.korek.R
import com.gardelia.korek.databinding.SimpleRecyclerBinding
import app.offers.OfferListItem

class NewsSectionHolder(binding: SimpleRecyclerBinding, homePageInteraction: AppContract) :
        BaseViewHolder(binding) {

    private val newsAdapter: HomeAdapter = HomeAdapter(homePageInteraction)

    init {
        with(binding.recyclerView) {
            // The spacing is read in pixels from the dimension resource.
            val itemDecoration = binding.root.resources.getDimensionPixelSize(R.dimen.spacing_small)
            addItemDecoration(SpacingItemDecoration(itemDecoration))
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = newsAdapter
        }
    }

    override fun onBind() {
        val mBinding = binding as SimpleRecyclerBinding

        mBinding.viewAll.gone()
        val titleText = mBinding.root.context.getString(R.string.home_page_news)
        mBinding.titleText.text = titleText

        // Clearing first makes a rebind replace the nested items rather than append to them.
        newsAdapter.items.clear()
        // Each news entry becomes its own single-entity item
        val list = (item as OfferListItem?)?.entities?.map {
            val into = listOf(it).toMutableList()
            // An item with three entities yields three adapter items, each holding a one-element
            // list and the same 6 and 4 arguments.
            OfferListItem(into, 6, 4)

        } ?: emptyList()
        newsAdapter.items.addAll(list)

        // A full refresh is used because the whole list was replaced.
        newsAdapter.notifyDataSetChanged()
    }
}
