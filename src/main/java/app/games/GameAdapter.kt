/*
 * Shows the games list in a RecyclerView. Every entry in items is read as an OfferListItem to get
 * its view type, and each holder is built from game_item_view as a GameViewHolder that shares one
 * interaction. Binding, attach and detach events are passed to the holder through BaseViewHolder.
 */
package app.games

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.R
import com.gardelia.korek.databinding.GameItemViewBinding
import app.core.ui.BaseViewHolder
import games.GameViewHolder
import app.offers.OfferListItem

class GameAdapter(val interaction: GamesInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled and refreshed from outside. Every element must be an OfferListItem, or
     * getItemViewType throws a ClassCastException.
     */
    val items = mutableListOf<Any>()
    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) = (items[position] as OfferListItem).type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GameViewHolder(
            GameItemViewBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.game_item_view, parent, false)
            ),
            interaction
        )

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).onAttach()
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).onDetach()
        super.onViewDetachedFromWindow(holder)
    }
}
