/*
 * Binds one store row from the list entry it is given.
 */
package app.storeitems

import app.core.ui.BaseViewHolder
import app.offers.OfferListItem
import app.stores.StoreInteraction
import com.gardelia.korek.data.database.StoreEntity
import com.gardelia.korek.databinding.StoreListItemBinding

/**
 * One store row: the store's name, and its address under it.
 */
class StoreItemHandler(binding: StoreListItemBinding, val interaction: StoreInteraction) : BaseViewHolder(binding) {
    override fun onBind() {
        // The store is the entry's first item; no entry, no items or a null first item leave the
        // row unbound and unchanged.
        val store = (item as OfferListItem?)?.items?.firstOrNull() as StoreEntity? ?: return
        with(binding as StoreListItemBinding) {
            title.text = store.storeName
            subTitle.text = store.address.orEmpty()
        }
    }
}
