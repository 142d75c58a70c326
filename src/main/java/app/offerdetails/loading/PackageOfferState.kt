package app.offerdetails.loading

import app.offers.OfferListItem
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

/**
 * A row of the offer details list: the plan's other packages (type 3, with the one shown
 * selected), similar offers (type 1) or the description (type 4).
 */
class PackageOfferState(type: Int, val selectedIndex: Int, item: List<Any?>) : OfferListItem(item, type) {
    /** The packages or similar offers of this row. */
    @Suppress("UNCHECKED_CAST")
    override val offers: List<OfferModel>? get() = items as List<OfferModel>?
}
