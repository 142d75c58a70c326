/*
 * Shows game detail rows in a RecyclerView. Each OfferListItem in items reports its own view type.
 * onCreateViewHolder turns type 4 into a description row and every other type into a play-button
 * row wired to the shared interaction. onBindViewHolder then hands the item at that position to
 * its holder.
 */
package app.games.details

import app.ui.adapter.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.R
import com.gardelia.korek.databinding.ItemPlayGameDetailsButtonBinding
import com.gardelia.korek.databinding.OfferDetailsDescriptionViewBinding
import app.core.ui.BaseViewHolder
import app.holders.DashboardItemHolder
import app.offers.OfferListItem

class GameDetailsAdapter(
    val interaction: ViewInteraction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly and the adapter sends no change notifications itself, so
     * whoever edits it must also notify the RecyclerView.
     */
    val items = ArrayList<OfferListItem>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType()

    /**
     * Every holder built by onCreateViewHolder must extend BaseViewHolder, or this cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        3 -> {
            DashboardItemHolder(
                ItemPlayGameDetailsButtonBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_play_game_details_button, parent, false)),
                interaction
            )
        }
        4 -> {
            BindingViewHolder(OfferDetailsDescriptionViewBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.offer_details_description_view, parent, false)), 3)
        }
        else -> {
            DashboardItemHolder(
                ItemPlayGameDetailsButtonBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_play_game_details_button, parent, false)),
                interaction
            )
        }
    }

}
