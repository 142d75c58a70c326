/*
 * Lists active offers in a RecyclerView, building each row as an ActiveOfferHolder over
 * active_offer_view with the given interaction and OfferType.OFFER. Callers fill the public items
 * list and notify the adapter themselves. Binding, attach and detach are forwarded to the holder
 * through BaseViewHolder.
 */
package app.offers.rate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import activeoffer.ActiveOfferHolder
import activeoffer.OfferType
import app.core.ui.BaseViewHolder
import app.offers.OfferListItem
import com.gardelia.korek.R
import com.gardelia.korek.databinding.ActiveOfferViewBinding
import offers.OfferActions as ActiveOfferInteraction

class ActiveOffersAdapter(
    private val interaction: ActiveOfferInteraction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Items may be of any type, but getItemViewType casts each one to OfferListItem, so every
     * entry must implement it.
     */
    val items = ArrayList<Any>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = (items[position] as OfferListItem).viewType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(items[position])
    }

    /**
     * viewType is not used here, so every view type gets the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ActiveOfferHolder(
            ActiveOfferViewBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.active_offer_view, parent, false)
            ), interaction, OfferType.OFFER
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).onAttach()
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).onDetach()
        super.onViewDetachedFromWindow(holder)
    }

}
