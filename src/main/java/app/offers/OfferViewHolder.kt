/*
 * Binds one of three offer-page rows, chosen by the binding the holder was built with. Each
 * constructor fixes viewType for its binding, and onBind casts binding back to that same type
 * before filling it, so the pairings set here must stay in step with those casts. The plan and
 * offer rows read their data from the first element of the bound section. The top row only wires
 * its four tabs.
 */
package app.offers

import android.view.ViewGroup
import app.core.ui.BaseViewHolder
import com.gardelia.korek.mainPage.fragments.offersPage.ViewHolderItemInterface
import app.image.loadImage as load
import app.locale.hide
import app.locale.setClickListenerSafe
import app.offers7.OfferInteraction
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.loadOffers.OfferPlan
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.databinding.OfferPlanFilterBinding
import com.gardelia.korek.databinding.OfferpageOfferViewBinding
import com.gardelia.korek.databinding.OffersTopItemsBinding
import offers.OfferClickListener
import offers.best.OffersTabClickListener

class OfferViewHolder : BaseViewHolder {

    // 0: plan filter, 1: top items, 2: offer card
    val viewType: Int
    val interaction: OfferInteraction

    constructor(
        binding: OfferPlanFilterBinding,
        interaction: OfferInteraction,
    ) : super(binding) {
        viewType = 0
        this.interaction = interaction
    }

    constructor(
        binding: OfferpageOfferViewBinding,
        interaction: OfferInteraction,
    ) : super(binding) {
        viewType = 2
        this.interaction = interaction
    }

    constructor(
        binding: OffersTopItemsBinding,
        interaction: OfferInteraction,
    ) : super(binding) {
        viewType = 1
        this.interaction = interaction
    }

    override fun onBind() {
        when (viewType) {
            0 -> {
                // A null section, a null list or an empty list ends the bind early.
                val section = item as ViewHolderItemInterface<*>? ?: return
                val plan = section.items?.firstOrNull() as OfferPlan? ?: return

                with(binding as OfferPlanFilterBinding) {
                    title.text = plan.value
                    // The title is selected only when isSelected is exactly true; null counts as
                    // unselected.
                    title.isSelected = plan.isSelected == true
                    rootView.setOnClickListener(ActionClickListener(plan, 0, this@OfferViewHolder))
                }
            }
            2 -> {
                val section = item as ViewHolderItemInterface<*>? ?: return
                // Unlike the plan row, get(0) needs at least one element; only a null section or a
                // null list returns early.
                val offerModel = section.items?.get(0) as OfferModel? ?: return

                with(binding as OfferpageOfferViewBinding) {
                    root.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )

                    // The card, label and subtitle get listeners for the same offer, with codes 0,
                    // 1 and 2.
                    this.card.setClickListenerSafe(OfferClickListener(this@OfferViewHolder, offerModel, 0))

                    this.image.load(offerModel.imageUrl, R.drawable.placeholder)
                    this.title.text = offerModel.name
                    this.description.text = offerModel.price
                    this.label.setClickListenerSafe(OfferClickListener(this@OfferViewHolder, offerModel, 1))

                    // The subtitle is hidden, yet it is still given a listener.
                    this.subtitle.hide()
                    this.subtitle.setClickListenerSafe(OfferClickListener(this@OfferViewHolder, offerModel, 2))
                }
            }
            1 -> {
                with(binding as OffersTopItemsBinding) {
                    // The four tabs pass indexes 0 to 3 in order.
                    firstItem.setClickListenerSafe(OffersTabClickListener(this@OfferViewHolder, 0))
                    secondItem.setClickListenerSafe(OffersTabClickListener(this@OfferViewHolder, 1))
                    thirdItem.setClickListenerSafe(OffersTabClickListener(this@OfferViewHolder, 2))
                    fourthItem.setClickListenerSafe(OffersTabClickListener(this@OfferViewHolder, 3))
                }
            }
        }
    }
}
