/*
 * Hosts a nested list of offer plans inside one row. The row's adapter is created with the holder,
 * and onBind refills it. On each bind, every plan in the bound section becomes a section of its
 * own, and the whole nested list is then refreshed.
 */
package app.offers

import androidx.core.content.res.ResourcesCompat
import app.core.ui.BaseViewHolder
import com.gardelia.korek.mainPage.fragments.offersPage.ViewHolderItemInterface
import app.offers7.OfferInteraction
import app.offers7.OffersAdapter
import app.ui.layout.SpacingItemDecoration
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.loadOffers.OfferPlan
import com.gardelia.korek.databinding.SimpleRecyclerviewRow1Binding

class OfferPlanRowHolder(
    binding: SimpleRecyclerviewRow1Binding,
    interaction: OfferInteraction,
) : BaseViewHolder(binding) {

    val adapter = OffersAdapter(interaction)

    /**
     * The decoration and adapter are set once here, so rebinding does not stack extra spacing on
     * the list.
     */
    init {
        with(binding) {
            with(recyclerView) {
                addItemDecoration(
                    SpacingItemDecoration(
                        binding.contentLayout.resources.getDimensionPixelSize(R.dimen.spacing_medium),
                    ),
                )
                this.adapter = this@OfferPlanRowHolder.adapter
            }
            contentLayout.setBackgroundColor(
                ResourcesCompat.getColor(
                    contentLayout.context.resources,
                    R.color.grey,
                    null,
                ),
            )
        }
    }

    override fun onBind() {
        with(adapter) {
            // Clearing first keeps plans from a previous bind out; a null item or a null plan list
            // leaves the list empty.
            this.items.clear()
            // Each plan is shown as its own single-item section
            this.items.addAll(
                (item as ViewHolderItemInterface<*>?)?.items?.map { offerPlan ->
                    ViewHolderItemInterface(
                        5,
                        listOf(offerPlan as OfferPlan?).toMutableList(),
                    )
                }.orEmpty(),
            )
            this.notifyDataSetChanged()
        }
    }
}
