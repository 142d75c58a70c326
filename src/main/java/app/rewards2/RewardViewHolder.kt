/*
 * Binds one reward into a horizontal card showing its points, title, image and a button whose
 * background shows whether the reward can be redeemed. The bound item is a ResponseData whose
 * first element is the reward; if the item or that element is null, nothing is bound. Both the
 * button and the whole card get a RewardClickListener, which decides what happens on a tap.
 */
package app.rewards2

import app.core.ui.BaseViewHolder
import display.screenWidth
import app.locale.setClickListenerSafe
import app.rewards.ResponseData
import app.rewards.RewardsInteraction
import app.text.getDrawableCompat
import com.gardelia.korek.apis.models.rewards.RewardItem
import com.gardelia.korek.R
import com.gardelia.korek.databinding.RewardViewBinding
import com.gardelia.korek.mainPage.otherFragments.rewards.RewardsFragment
import app.image.loadImage

class RewardViewHolder(binding: RewardViewBinding, homePageInteraction: RewardsInteraction): BaseViewHolder(binding) {
    val interaction = homePageInteraction

    override fun onBind() {
        val item = (this.item as ResponseData?)?.items?.get(0) as RewardItem? ?: return
        val binding = this.binding as RewardViewBinding
        // Points go into descriptionText; for the width below, a 1080 px screen gives 1080 * 37 /
        // 100 = 399 px after integer division.
        binding.descriptionText.text = item.points
        // each card takes 37% of the screen width
        binding.root.layoutParams.width =
            (interaction as RewardsFragment).requireActivity().screenWidth() * 37 / 100
        binding.subtitle.text = item.title
        binding.image.loadImage(item.imageUrl, R.drawable.rewards_placeholder)

        // Green when canRedeem is true and grey otherwise; this only changes how the button looks,
        // because the listener checks canRedeem again.
        binding.activate.background = itemView.resources.getDrawableCompat(if (item.canRedeem) R.drawable.green_rectangle else R.drawable.grey_rectangle)
        binding.activate.setClickListenerSafe(RewardClickListener(holder = this, item = item, mode = 0))
        itemView.setClickListenerSafe(RewardClickListener(holder = this, item = item, mode = 1))
    }
}
