package com.gardelia.korek.loyalty

import com.gardelia.korek.apis.models.draw.list.DrawRewardItem
import com.gardelia.korek.apis.models.rewards.RewardItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** What a reward or a draw prize may be claimed with: the user's points against its price. */
class PointsRulesTest {
    @Test
    fun rewardsAndDrawPrizesAreClaimableOnlyWithEnoughPoints() {
        val reward = RewardItem(id = "r1", pointValue = 300.0, description = null)
        assertTrue(reward.update(300.0).canRedeem)
        assertFalse(reward.update(299.0).canRedeem)
        // Unknown points leave the server's answer as it was.
        assertEquals(reward, reward.update(null))

        val prize = DrawRewardItem(points = 200.0, canDraw = true, description = null)
        assertFalse(prize.update(150.0).canDraw)
        assertTrue(prize.update(250.0).canDraw)
        assertTrue(prize.update(null).canDraw)
    }
}
