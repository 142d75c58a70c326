/*
 * Binds the empty-offers view from a NoDataModel in the item's first entity. Its title is a string
 * resource resolved through the item view's context. The message is shown only when
 * interaction.noOffersSwipe is true and is otherwise made invisible.
 */
package offers.best

import com.gardelia.korek.data.models.NoDataModel
import com.gardelia.korek.databinding.NoOffersAvailableBinding
import app.core.ui.BaseViewHolder
import app.locale.makeInvisible
import app.locale.show
import app.offers.OfferListItem

/**
 * view holder shown when no offers are available.
 */
class NoOffersViewHolder(
  binding: NoOffersAvailableBinding,
  val interaction: NoOffersInteraction
) : BaseViewHolder(binding) {

  override fun onBind() {
    ((item as OfferListItem?)?.entities?.get(0) as NoDataModel?)?.let { noData ->
      with(binding as NoOffersAvailableBinding) {
        title.text = itemView.context.getString(noData.title)
        if (interaction.noOffersSwipe)
          message.show()
        else
          message.makeInvisible()
      }
    }
  }
}
