/*
 * Builds the rows of a perks RecyclerView from a shared list of OfferListItem, whose contents
 * other code replaces before calling notifyDataSetChanged. Each item's viewType picks the holder
 * made in onCreateViewHolder, and binding hands the item to that holder through
 * BaseViewHolder.bindItem.
 */
package app.perks.qr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.holders.DashboardItemHolder
import app.perks.ui.PerkGridViewHolder
import app.perks.ui.PerkItemViewHolder
import app.perks.ui.ClickListenerFactory
import banner.list.BannerPosition
import banners.BannerCarouselViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.databinding.BannerCarouselRecyclerBinding
import com.gardelia.korek.databinding.FilterBtnViewBinding
import com.gardelia.korek.databinding.PerkViewBinding
import com.gardelia.korek.databinding.SimpleRecyclerBinding
import app.offers.OfferListItem

class PerkAdapter(val interaction: FilterInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	val items = arrayListOf<OfferListItem>()
	override fun getItemCount() = items.size

	override fun getItemViewType(position: Int) = items[position].viewType

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as BaseViewHolder).bindItem(items[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val view: View
		return when (viewType) {
			1 -> BannerCarouselViewHolder(
				BannerCarouselRecyclerBinding.inflateWithParent(inflater, parent),
				interaction,
				BannerPosition.NONE
			)

			2 -> {
				// Only this branch assigns view; the layout is inflated without being attached,
				// then bound.
				view = inflater.inflate(R.layout.filter_btn_view, parent, false)
				DashboardItemHolder(FilterBtnViewBinding.bind(view), interaction)
			}
			3 -> PerkGridViewHolder(
				SimpleRecyclerBinding.inflateWithParent(inflater, parent),
				interaction
			)

			// The listener is cast to ClickListenerFactory, so a FilterInteraction not
			// implementing it throws when a type-4 row is created.
			4 -> PerkItemViewHolder(PerkViewBinding.inflate(inflater, parent), interaction as ClickListenerFactory)

			else -> BannerCarouselViewHolder(
				BannerCarouselRecyclerBinding.inflateWithParent(inflater, parent),
				interaction
			)
		}
	}
}
