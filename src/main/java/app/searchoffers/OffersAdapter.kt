/*
 * Shows a flat list of offers with section headers between them, for an `OffersInteraction` owner.
 * The caller fills `items` directly. `getItemViewType` maps each item to 0 for a header or 1 for
 * an offer, and `onCreateViewHolder` and `onBindViewHolder` switch on that same code. Offer rows
 * attach `OfferClickListener` objects, so the click logic stays out of the adapter.
 */
package app.searchoffers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.databinding.ListSectionHeaderBinding
import com.gardelia.korek.databinding.OfferpageOfferViewBinding
import app.image.loadImage
import searchoffers.OffersInteraction
import app.locale.hide
import app.locale.UiHelpers.setClickListenerSafe
import app.locale.show

public class OffersAdapter(val interaction: OffersInteraction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This public, mutable list is changed by callers. The adapter does not call any notify method
     * here, so callers must do that after editing it.
     */
    public val items: ArrayList<OfferModel> = ArrayList()
    val OFFER_VIEW_TYPE = 1

    override fun getItemCount(): Int = items.size
    /**
     * Example: items whose viewType is "header" and then "offer" get types 0 and 1. Any value
     * other than "header", including null, counts as an offer.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position].viewType == "header") {
            return 0
        }
        return OFFER_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            OFFER_VIEW_TYPE -> {
                val offer = items[position]
                (holder as OfferViewHolder).binding.apply {
                    // Card, label and subtitle get action codes 0, 1 and 2, which choose the
                    // branch in `OfferClickListener.onClick`.
                    setClickListenerSafe(card, OfferClickListener(this@OffersAdapter, offer, 0))
                    this.image.loadImage(
                        offer.imageUrl, R.drawable.default_offer
                    )
                    title.text = offer.name
                    description.text = offer.price
                    setClickListenerSafe(
                        label, OfferClickListener(
                            this@OffersAdapter, offer, 1
                        )
                    )
                    // The subtitle is shown only when `isAllowedToGift` is exactly true. A null
                    // value hides it.
                    if(offer.isAllowedToGift==true) {
                        subtitle.show();
                    }
                    else {
                        subtitle.hide();
                    }
                    // The listener is attached even when the subtitle is hidden.
                    setClickListenerSafe(subtitle,OfferClickListener(this@OffersAdapter,offer,2))
                }
            }
            0 -> {
                (holder as SectionHeaderViewHolder).binding.header.text =
                    items[position].viewHeaderTitle
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than `OFFER_VIEW_TYPE` builds a header holder, which matches type 0 in
        // `onBindViewHolder`.
        return when (viewType) {
            OFFER_VIEW_TYPE -> {
                OfferViewHolder(
                    OfferpageOfferViewBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.offerpage_offer_view, parent, false)
                    )
                )
            }
            else -> {
                SectionHeaderViewHolder(
                    ListSectionHeaderBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.list_section_header, parent, false)
                    )
                )
            }
        }
    }
}
