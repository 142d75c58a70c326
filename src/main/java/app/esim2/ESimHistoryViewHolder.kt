/*
 * Shows one purchased eSIM entry. It loads a fixed drawable into the image through Coil and fills
 * the title and subtitle from the first ESimInfo of the bound OfferListItem. It attaches a click
 * listener carrying that info and colours the subtitle by status.
 */
package app.esim2

import androidx.appcompat.widget.AppCompatImageView
import app.listeners2.SwitchClickListener
import app.core.ui.BaseViewHolder
import coil.request.ImageRequest
import app.offers.OfferListItem
import app.locale.UiHelpers as ViewUtils
import com.gardelia.korek.apis.models.esim.history.ESimInfo
import com.gardelia.korek.databinding.EsimItemBinding

class ESimHistoryViewHolder(
    binding: EsimItemBinding,
    val interaction: EsimInteraction
) : BaseViewHolder(binding) {
    override fun onBind() {
        // A null item ends binding; a non-null item of another type fails the cast.
        val model: OfferListItem = item as OfferListItem? ?: return
        val infos = model.items ?: return
        // Only the first entry of the list is shown; a null entry ends binding.
        val info: ESimInfo = infos[0] as ESimInfo? ?: return
        val itemBinding = binding as EsimItemBinding
        val image: AppCompatImageView = itemBinding.image
        val drawableRes: Int = 2131231091
        val imageLoader = coil.Coil.imageLoader(image.context)
        val requestBuilder = ImageRequest.Builder(image.context)
        requestBuilder.data(drawableRes)
        requestBuilder.target(image)
        imageLoader.enqueue(requestBuilder.build())
        itemBinding.title.text = info.title
        itemBinding.subtitle.text = info.subtitle
        ViewUtils.setClickListener(itemView, SwitchClickListener(this, 2, info))

        val idStatus = info.idStatus
        // Status 3 picks the second colour; null or any other value picks the first.
        if (idStatus == null || idStatus != 3) {
            itemBinding.subtitle.setTextColor(itemView.context.resources.getColor(2131100507, null))
        } else {
            itemBinding.subtitle.setTextColor(itemView.context.resources.getColor(2131099798, null))
        }
    }
}
