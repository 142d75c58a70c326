package app.feedback.ui

import com.gardelia.korek.R
import com.gardelia.korek.databinding.ListItemRowBinding
import app.core.ui.BaseViewHolder
import app.locale.setClickListenerSafe
import app.listeners2.SwitchClickListener
import k4.a_2
import app.offers.OfferListItem
import app.image.g_2

class FeedbackViewHolder(binding: ListItemRowBinding, val interaction: MainThreadAction) : BaseViewHolder(binding) {
    override fun onBind() {
        (item as OfferListItem?)?.items?.let { lst ->
            lst[0]?.let { item ->
                (binding as ListItemRowBinding).apply {
                    // Queues the image request for this row's image view.
                    val imageLoader = a_2.a(image.context)
                    val requestBuilder = g_2(image.context)
                    requestBuilder.c = R.drawable.clienticon
                    requestBuilder.d(image)
                    imageLoader.b(requestBuilder.a())
                    title.text = item.getTitle()
                    // With no formatted date, the subtitle is left unchanged.
                    item.getFormattedDate()?.let {
                        subtitle.text = it
                    }
                }
                itemView.setClickListenerSafe(SwitchClickListener(this@FeedbackViewHolder, 7, item))
            }
        }
    }
}
