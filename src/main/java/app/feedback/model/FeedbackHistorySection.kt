/*
 * Wraps feedback items as an OfferListItem of a given view type, with an empty, changeable title.
 */
package app.feedback.model

import com.gardelia.korek.apis.models.menu.feedback.FeedbackItem
import app.offers.OfferListItem

class FeedbackHistorySection(
    override val type: Int,
    override var items: ArrayList<FeedbackItem>,
) : OfferListItem() {
    override var title: String = ""
}
