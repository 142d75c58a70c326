/*
 * Fills one feedback row. The row's OfferListItem must hold a non-empty list with the FeedbackItem
 * at index 0. Its title and formatted date go into the text views, while a fixed client icon loads
 * into the image through Coil. Tapping the row hands this holder and the item to
 * SwitchClickListener with code 7. A null item or a null first entry leaves the row unbound.
 */
package app.feedback.ui

import com.gardelia.korek.R
import com.gardelia.korek.databinding.ListItemRowBinding
import app.core.ui.BaseViewHolder
import app.locale.setClickListenerSafe
import app.listeners2.SwitchClickListener
import coil.Coil
import coil.request.ImageRequest
import app.offers.OfferListItem
import com.gardelia.korek.apis.models.menu.feedback.FeedbackItem
import feedbackhistory.FeedbackHistoryListener

class FeedbackViewHolder(binding: ListItemRowBinding, val interaction: FeedbackHistoryListener) : BaseViewHolder(binding) {
    override fun onBind() {
        (item as OfferListItem?)?.items?.let { lst ->
            (lst[0] as FeedbackItem?)?.let { item ->
                (binding as ListItemRowBinding).apply {
                    val imageLoader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                        .data(R.drawable.clienticon)
                        .target(image)
                        .build()
                    // The request is queued rather than run in place, so the icon can appear after
                    // the texts are already set.
                    imageLoader.enqueue(request)
                    title.text = item.title
                    // With no formatted date, the subtitle is cleared.
                    subtitle.text = item.formattedDate ?: ""
                }
                itemView.setClickListenerSafe(SwitchClickListener(this@FeedbackViewHolder, 7, item))
            }
        }
    }
}
