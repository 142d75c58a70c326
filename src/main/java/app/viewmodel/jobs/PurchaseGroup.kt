package app.viewmodel.jobs

import app.offers.OfferListItem
import com.gardelia.korek.data.database.AccountItemsEntity

/**
 * One row of the purchase page: [type] picks its holder in PurchaseItemAdapter (1 the account
 * list, 2 one account item, 3 best offers, 5 add balance) and the list holds what it shows.
 */
class PurchaseGroup(type: Int, items: List<Any?>?) : OfferListItem(items, type) {
    @Suppress("UNCHECKED_CAST")
    val accountItems: List<AccountItemsEntity>? get() = items as List<AccountItemsEntity>?
}
