/*
 * Shows the item's best offers as a horizontal nested RecyclerView. The init block sets up
 * spacing, fixed size, a horizontal LinearLayoutManager and the one BestOfferAdapter once per
 * holder, so onBind only refills that adapter. Each entity becomes its own DrawRewardsRow holding
 * one offer, spanCount 3 and viewType 0.
 */
package offers.best

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.data.database.BestOffersForYouEntity
import com.gardelia.korek.databinding.SimpleRecyclerBinding
import app.core.ui.BaseViewHolder
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.offers.adapter.BestOfferAdapter
import app.offers.adapter.DrawRewardsRow
import app.offers.adapter.OfferInteraction
import app.tasks.ClickDispatcher
import app.ui.layout.SpacingItemDecoration
import app.offers.OfferListItem

/**
 * view holder representing a list of best offers
 */
class BestOffersSectionViewHolder(
  binding: SimpleRecyclerBinding,
  val interaction: OfferInteraction
) : BaseViewHolder(binding) {
  val spanCount = 3
  val adapter = BestOfferAdapter(interaction)

  init {
    with(binding) {
      // The pixel size is read once here, so the spacing does not change on rebind.
      val dimensionPixelSize = (this@BestOffersSectionViewHolder.binding as SimpleRecyclerBinding).root.resources.getDimensionPixelSize(2131165381)
      recyclerView.apply {
        addItemDecoration(SpacingItemDecoration(dimensionPixelSize))
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The qualified this is needed because inside apply, a bare adapter would mean the
        // RecyclerView's own property.
        adapter = this@BestOffersSectionViewHolder.adapter
      }
    }
  }

  override fun onBind() {
    with(binding as SimpleRecyclerBinding) {
      viewAll.setVisible(false)
      // The title shows only when entities is non-null and non-empty.
      titleText.setVisible(!(item as OfferListItem?)?.entities.isNullOrEmpty())
      titleText.text = interaction.title

      viewAll.setClickListenerSafe(ClickDispatcher(13, this@BestOffersSectionViewHolder))

      // Clearing first makes a rebind replace the rows rather than append. For example, 4 entities
      // give 4 single-offer rows, and null entities leave the adapter empty.
      adapter.items.clear()
      adapter.items += (item as OfferListItem?)?.entities?.map {
        DrawRewardsRow(
          offerItem = listOf(it as BestOffersForYouEntity).toMutableList(),
          spanCount = spanCount,
          viewType = 0
        )
      } ?: emptyList<DrawRewardsRow>()
      adapter.notifyDataSetChanged()
    }
  }
}
