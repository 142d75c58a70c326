package com.gardelia.korek.loyalty

import backend.Backend
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pages the blue tab opens: rewards and the points history (the draw's job stays in the drafts). */
@RunWith(RobolectricTestRunner::class)
class LoyaltyPagesTest {
    private fun blueTab(host: PhoneHost) {
        host.launch()
        host.signUp("07501000001")
        host.tap("blueFragment")
        host.settle(1500)
    }

    @Test
    fun rewardIsBoughtWithPoints() {
        val host = PhoneHost()
        try {
            blueTab(host)
            assertTrue(host.tap("rewardsViewAll"))
            host.settle(1000)
            assertTrue(host.texts().toString(), host.tap("5 GB internet"))
            host.tap("Confirm")
            host.settle(1000)
            val me = Backend.operator.loyalty.account("7501000001")
            assertEquals(300, me.points)
            assertEquals("5 GB internet", me.bought.single().first)
        } finally {
            host.close()
        }
    }

    @Test
    fun historyListsThePointsMoves() {
        val host = PhoneHost()
        try {
            blueTab(host)
            assertTrue(host.tap("History"))
            host.settle(1000)
            host.tap("secondRadio")
            assertNotNull(host.texts().toString(), host.find("Welcome points"))
        } finally {
            host.close()
        }
    }
}
