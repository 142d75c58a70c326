/*
 * Handles taps on a reward card for the RewardsFragment that owns the holder. A guest is asked to
 * log in, a redeemable reward opens the redeem confirmation, and anything else shows a failure
 * dialog. Mode 0 is given to the activate button and mode 1 to the whole card, and both modes run
 * the same checks.
 */
package app.rewards2

import android.view.View
import com.gardelia.korek.apis.models.rewards.RewardItem
import com.gardelia.korek.mainPage.otherFragments.rewards.RewardsFragment

class RewardClickListener(val holder: RewardViewHolder, val item: RewardItem, val mode: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val fragment = holder.interaction as RewardsFragment
                val canRedeem = item.canRedeem
                // The guest check comes first, so a guest gets the login prompt even when the
                // reward is redeemable.
                if (fragment.isGuest) {
                    fragment.showLoginConfirmation()
                    return
                } else if (canRedeem) {
                    fragment.showRewardConfirmation(item)
                    return
                }
                fragment.showFailedDialog()
            }
            else -> {
                val fragment = holder.interaction as RewardsFragment
                val canRedeem = item.canRedeem
                if (fragment.isGuest) {
                    fragment.showLoginConfirmation()
                    return
                } else if (canRedeem) {
                    fragment.showRewardConfirmation(item)
                    return
                }
                fragment.showFailedDialog()
            }
        }
    }
}
