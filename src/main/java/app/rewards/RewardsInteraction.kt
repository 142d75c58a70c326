package app.rewards

import com.gardelia.korek.apis.models.rewards.RewardItem

/**
 * The rewards list's screen: told when the user picks a reward to redeem.
 */
interface RewardsInteraction {
    fun handleRewardSelect(reward: RewardItem)
}
