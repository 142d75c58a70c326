package app.history.holder

import app.core.ui.BaseViewHolder
import app.offers.OfferListItem
import com.gardelia.korek.apis.models.history.points.HistoryPoint
import com.gardelia.korek.databinding.HistoryListRewardItemBinding

/**
 * One entry of the points history: its title, the points and the date.
 */
class HistoryRewardViewHolder(override val binding: HistoryListRewardItemBinding) : BaseViewHolder(binding) {
    override fun onBind() {
        val point = (item as OfferListItem).items?.firstOrNull() as HistoryPoint? ?: return
        binding.title.text = point.title
        binding.subtitle.text = point.points?.toString()
        binding.date.text = point.date
    }
}
