/*
 * Drives the draw screen's RecyclerView from a mixed items list that callers fill and refresh
 * directly. Each item must be an OfferListItem whose itemType() returns one of the companion
 * constants. That type picks both the layout and the view holder built in onCreateViewHolder, and
 * onBindViewHolder then hands the raw item to that holder as a BaseViewHolder. The DrawInteraction
 * passed in is shared with every holder constructor that takes one.
 */
package app.draw.fetch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.draw.DrawEntryViewHolder
import app.draw.DrawRewardsSectionViewHolder
import app.ui.adapter.BindingViewHolder
import banner.list.BannerPosition
import banners.BannerCarouselViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.databinding.BannerCarouselRecyclerBinding
import com.gardelia.korek.databinding.DrawEntryViewBinding
import com.gardelia.korek.databinding.DrawWinnersAnnoucementViewBinding
import com.gardelia.korek.databinding.SimpleRecyclerBinding
import com.gardelia.korek.databinding.TotalDrawEntriesViewBinding
import draws.ui.DrawWinnersViewHolder
import app.offers.OfferListItem

/**
 * An adapter which holds the different items of the draw screen.
 */
class DrawAdapter(
    private val interaction: DrawInteraction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A list of items which we hold
     */
    val items: ArrayList<Any> = ArrayList()

    /**
     * Each item inside the items has a specific type which will be used to detect which layout we should inflate and
     * which layout we should perform binding on
     */

    companion object {
        // These values tie the rows built for this adapter to the branches below; a row tagged
        // with any other value falls through to the default banner carousel.
        const val DRAW_BANNER_ITEM = 1
        const val DRAW_TOTAL_ITEM = 2
        const val DRAW_WINNER_ITEM = 3
        const val DRAW_OFFER_ITEM = 4
        const val DRAW_ENTRY_ITEM = 5
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each item reports its own view type.
     */
    override fun getItemViewType(position: Int): Int {
        // An item that is not an OfferListItem makes this cast throw, so everything added to items
        // needs that type.
        return (items[position] as OfferListItem).itemType()
    }

    /**
     * Only the total, winner and entry types have a layout here; any other type quietly gets
     * draw_entry_view, so a new bind()-based type must be added to this when as well.
     */
    private fun inflateLayout(parent: ViewGroup, viewType: Int): View {
        val item = when (viewType) {
            DRAW_TOTAL_ITEM -> R.layout.total_draw_entries_view
            DRAW_WINNER_ITEM -> R.layout.draw_winners_annoucement_view
            else -> R.layout.draw_entry_view
        }
        return LayoutInflater.from(parent.context)
            .inflate(item, parent, false)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Banner and offer rows inflate through their generated binding, while total, winner and
        // entry rows inflate via inflateLayout and then bind(); an unknown type gets a banner
        // carousel built without an explicit BannerPosition.
        return when (viewType) {
            DRAW_BANNER_ITEM -> {
                val binding =
                    BannerCarouselRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerCarouselViewHolder(binding, interaction, BannerPosition.NONE)
            }

            DRAW_OFFER_ITEM -> {
                val binding = SimpleRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DrawRewardsSectionViewHolder(binding, interaction)
            }

            DRAW_TOTAL_ITEM -> {
                val binding =
                    TotalDrawEntriesViewBinding.bind(inflateLayout(parent, viewType))
                BindingViewHolder(binding, 1)
            }

            DRAW_WINNER_ITEM -> {
                val binding =
                    DrawWinnersAnnoucementViewBinding.bind(inflateLayout(parent, viewType))
                DrawWinnersViewHolder(binding, interaction)
            }

            DRAW_ENTRY_ITEM -> {
                val binding =
                    DrawEntryViewBinding.bind(inflateLayout(parent, viewType))
                DrawEntryViewHolder(binding, interaction)
            }

            else -> {
                val binding =
                    BannerCarouselRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerCarouselViewHolder(binding, interaction)
            }
        }
    }

    /**
     * Every holder returned by onCreateViewHolder must be a BaseViewHolder or this cast throws;
     * the item is passed unchanged, so each holder reads its own row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(items[position])
    }
}
