package permissions.ui

import app.clicks.AllowPermissionOnClickListener
import app.core.ui.BaseViewHolder
import app.offers.OfferListItem
import app.locale.setClickListenerSafe
import app.perks.ui.PerksInteraction
import com.gardelia.korek.databinding.AllowPermissionRowViewBinding

class AllowPermissionViewHolder(
    binding: AllowPermissionRowViewBinding,
    val interaction: PerksInteraction
) :
    BaseViewHolder<AllowPermissionRowViewBinding, OfferListItem>(binding) {

    override fun onBind() {
        // A recycled row gets an empty title when the item or its title is null, so text from an
        // earlier item is not left behind.
        binding.titleView.text = item?.title ?: ""
        itemView setClickListenerSafe AllowPermissionOnClickListener(19, this)
    }
}
