/*
 * Renders a mixed list of offer items in a RecyclerView, choosing a layout and holder for each
 * item from that item's viewType. Items sit in a mutable list that callers fill directly. The
 * adapter itself never adds items or notifies changes. Binding, window attach and window detach
 * all go through BaseViewHolder. Every holder except the text fallback receives the shared
 * OfferInteraction.
 */
package app.offers7

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.offers.OfferPlanRowHolder
import app.offers.OfferViewHolder
import app.offers.OfferListItem
import app.ui.adapter.BindingViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.databinding.HorizantalLinearBinding
import com.gardelia.korek.databinding.OfferPlanFilterBinding
import com.gardelia.korek.databinding.OfferpageOfferViewBinding
import com.gardelia.korek.databinding.OffersTopItemsBinding
import com.gardelia.korek.databinding.SimpleRecyclerBinding
import com.gardelia.korek.databinding.SimpleRecyclerviewRow1Binding
import com.gardelia.korek.databinding.SimpleRecyclerviewRowBinding
import com.gardelia.korek.databinding.TextViewBinding
import offers.HorizontalOffersViewHolder
import offers.best.BestOffersSectionViewHolder
import offers.categories.CategoryRowHolder
import offers.categories.CategoryType

class OffersAdapter(
    public val interaction: OfferInteraction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Indexed by adapter position and read by the count, view-type and bind methods, so the owner
   * must send the matching notify call after each change, or positions will mismatch.
   */
  internal val items: ArrayList<OfferListItem> = ArrayList<OfferListItem>()

  public override fun getItemCount(): Int = items.size

  /**
   * This value selects the branch in onCreateViewHolder; any value outside 0, 1, 2, 4, 5, 6 and 10
   * falls through to the text row.
   */
  public override fun getItemViewType(position: Int): Int = items.get(position).viewType

  /**
   * The cast requires every holder created below, the BindingViewHolder fallback included, to
   * extend BaseViewHolder; otherwise binding throws ClassCastException.
   */
  public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as BaseViewHolder).bindItem(items.get(position))
  }

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Types 0, 5 and 10 all produce OfferViewHolder, each from a different layout binding.
    when (viewType) {
      0 -> {
         // Inflating against the parent with attachToRoot false gives the row correct layout
         // params while leaving RecyclerView to attach it.
         return OfferViewHolder(
            OffersTopItemsBinding.bind(
              LayoutInflater.from(parent.context).inflate(R.layout.offers_top_items,
                  parent, false)
            ), interaction)
      }
      1 -> {
         // Uses the binding's inflateWithParent helper instead of inflating and then binding.
         return BestOffersSectionViewHolder(
            SimpleRecyclerBinding.inflateWithParent(LayoutInflater.from(parent.context), parent), interaction)
      }
      2 -> {
         // CategoryType.ALL_OFFERS is passed only from this adapter's type-2 branch.
         return CategoryRowHolder(
            SimpleRecyclerviewRowBinding.bind(
              LayoutInflater.from(parent.context).inflate(R.layout.simple_recyclerview_row,
                  parent, false)
            ), interaction, CategoryType.ALL_OFFERS)
      }
      4 -> {
         return OfferPlanRowHolder(
            SimpleRecyclerviewRow1Binding.bind(
              LayoutInflater.from(parent.context).inflate(R.layout.simple_recyclerview_row_1,
                  parent, false)
            ), interaction)
      }
      5 -> {
         return OfferViewHolder(
            OfferPlanFilterBinding.bind(
              LayoutInflater.from(parent.context).inflate(R.layout.offer_plan_filter,
                  parent, false)
            ), interaction)
      }
      6 -> {
         return HorizontalOffersViewHolder(
            HorizantalLinearBinding.bind(
              LayoutInflater.from(parent.context).inflate(R.layout.horizantal_linear,
                  parent, false)
            ), interaction)
      }
      10 -> {
         return OfferViewHolder(
            OfferpageOfferViewBinding.bind(
              LayoutInflater.from(parent.context).inflate(R.layout.offerpage_offer_view,
                  parent, false)
            ), interaction)
      }
    }
     // Reached for unknown types; the row gets no interaction, so it cannot report user events.
     return BindingViewHolder(
        TextViewBinding.bind(
          LayoutInflater.from(parent.context).inflate(R.layout.text_view, parent, false)
        ), 4)
  }

  /**
   * Forwards the attach to the holder, with the same BaseViewHolder cast as binding.
   */
  public override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    (holder as BaseViewHolder).onAttach()
    super.onViewAttachedToWindow(holder)
  }

  /**
   * Mirrors onViewAttachedToWindow, so each attach the holder receives is paired with a detach.
   */
  public override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    (holder as BaseViewHolder).onDetach()
    super.onViewDetachedFromWindow(holder)
  }
}
