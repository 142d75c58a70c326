/*
 * Binds a permission prompt row. The title comes from the OfferListItem, or is empty when the item
 * or its title is null, and a tap anywhere on the row goes to ClickDispatcher with 19 and this
 * holder.
 */
package permissions.ui

import app.tasks.ClickDispatcher
import app.core.ui.BaseViewHolder
import app.offers.OfferListItem
import app.locale.setClickListenerSafe
import app.perks.ui.ClickListenerFactory
import com.gardelia.korek.databinding.AllowPermissionRowViewBinding

class AllowPermissionViewHolder(
    binding: AllowPermissionRowViewBinding,
    val interaction: ClickListenerFactory
) :
    BaseViewHolder(binding) {

    override fun onBind() {
        (binding as AllowPermissionRowViewBinding).titleView.text = (item as OfferListItem?)?.title ?: ""
        itemView setClickListenerSafe ClickDispatcher(19, this)
    }
}
