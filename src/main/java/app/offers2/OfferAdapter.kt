/*
 * Binds a horizontal row of offer cards, each inflated from offer_view into an OfferViewHolder
 * that shares the adapter's AppContract. A card is either a view-all tile, whose taps go through
 * ClickDispatcher, or a regular offer. A regular offer's placeholder and clickable areas depend on
 * whether the HomeFragment's selected category is APP_OFFER, and OfferClickListener handles its
 * taps.
 */
package app.offers2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gardelia.korek.R
import com.gardelia.korek.apis.models.loadOffers.CategoryType
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.databinding.OfferViewBinding
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment

import app.image.loadImage
import app.locale.hide
import app.locale.makeInvisible
import app.locale.setClickListenerSafe
import app.locale.show
import app.offers4.AppContract
import app.tasks.ClickDispatcher

class OfferAdapter(val interaction: AppContract):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<OfferModel?>()

    override fun getItemCount()= items.size


    /**
     * Each position gets its own view type, so RecyclerView never reuses a holder bound at one
     * position for another position.
     */
    override fun getItemViewType(position: Int)= position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hol = holder as OfferViewHolder
        // Null entries are skipped entirely, leaving the holder as it was inflated or last bound,
        // including its width.
        items[position]?.let { offer->
            if (offer.isViewAll == true) {
                hol.binding.apply {
                    layout.makeInvisible()
                    container.show()
                }
                hol.itemView.setOnClickListener(ClickDispatcher(9, hol))
            } else {
                hol.binding.apply {
                    layout.show()
                    container.hide()
                }
                // In the APP_OFFER category the card body gets no listener here; only the label
                // opens the offer's dialog.
                if (hol.interaction == null || (hol.interaction as HomeFragment).homeViewModel.selectedIndex != CategoryType.APP_OFFER.value) {
                    hol.itemView.setClickListenerSafe(OfferClickListener(hol, offer, 0))
                }
                hol.binding.label.setClickListenerSafe(OfferClickListener(hol, offer, 1))
                if (hol.interaction != null && (hol.interaction as HomeFragment).homeViewModel.selectedIndex == CategoryType.APP_OFFER.value) {
                    hol.binding.image.loadImage(offer.imageUrl,R.drawable.bg_app_offer)
                }
                else{
                    hol.binding.image.loadImage(offer.imageUrl,R.drawable.ic_offer_placeholder)
                }
                hol.binding.apply {
                    title.text = offer.name
                    description.text = offer.price
                }
            }
            // Cards take 32% of the screen width. For example, 1080 px gives 1080*32/100 = 345 px
            // after integer division; without an interaction the inflated width stays.
            hol.binding.root.layoutParams.apply {
                width = hol.interaction?.let {
                    ((it as HomeFragment).screenWidth()*32)/100
                }?:width
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return OfferViewHolder(
            OfferViewBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.offer_view,parent,false)),
            interaction)
    }
}
