package com.gardelia.korek.loyalty

import android.content.ClipboardManager
import android.content.Intent
import backend.Backend
import com.gardelia.korek.components.fields.ShareSocialMediaView
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.draw.DrawFragment
import com.gardelia.korek.mainPage.otherFragments.invite.InviteFragment
import com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pages the blue tab opens: rewards, the points history, the draw, the invite page and the buy-plan page. */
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

    /** The blue tab's section 5 (invite) shows the subscriber's referral code, copies it and shares it. */
    @Test
    fun inviteCopiesAndSharesTheReferralCode() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            val shared = mutableListOf<Intent>()
            host.otherApps = { shared += it; null }
            (host.top as MainActivity).viewModel.openLink("gardelia://app?idTab=2&idSection=5")
            host.settle(1500)
            val code = Backend.operator.subscriber("7501000001")!!.userCode
            assertNotNull(host.texts().toString(), host.find(code))
            assertTrue(host.tap("ivCopy"))
            host.settle()
            assertEquals(code, host.app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
            // The share row and its icon carry the same id: the icon is the row's own view.
            (host.find("appCompatImageView2") as ShareSocialMediaView).binding.iconImage.performClick()
            host.settle()
            val sent = shared.single().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
        } finally {
            host.close()
        }
    }

    /** A draw prize is claimed with points: the stand-in keeps the entry and takes its points. */
    @Test
    fun drawIsEnteredWithPoints() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // The blue tab's section 1: the draw, open to an active loyalty account.
            (host.top as MainActivity).viewModel.openLink("gardelia://app?idTab=2&idSection=1")
            host.settle(1500)
            assertTrue(host.texts().toString(), host.tap("Phone draw entry"))
            host.tap("Claim")
            host.settle(1000)
            val me = Backend.operator.loyalty.account("7501000001")
            assertEquals(1, me.drawEntries)
            assertEquals(1300, me.points)
        } finally {
            host.close()
        }
    }

    /** The blue tab's icon opens invite friends for a subscriber. */
    @Test
    fun blueTabsIconOpensInvite() {
        val host = PhoneHost()
        try {
            blueTab(host)
            assertTrue(host.tap("icon_image"))
            host.settle(1000)
            assertNotNull(host.show(null), host.await(Backend.operator.subscriber("7501000001")!!.userCode))
            assertTrue(host.fragments().any { it is InviteFragment })
        } finally {
            host.close()
        }
    }

    /** The draws section's "Buy plan" opens the buy-plan page. */
    @Test
    fun drawsSectionsBuyPlanOpensTheBuyPlanPage() {
        val host = PhoneHost()
        try {
            blueTab(host)
            assertTrue(host.show(null), host.tap("Buy plan"))
            host.settle(1000)
            assertTrue(host.show(null), host.fragments().any { it is PurchaseFragment })
        } finally {
            host.close()
        }
    }

    /** The draws section's "Draw rewards" opens the draws with their prizes. */
    @Test
    fun drawsSectionsDrawRewardsOpensTheDraws() {
        val host = PhoneHost()
        try {
            blueTab(host)
            assertTrue(host.show(null), host.tap("Draw rewards"))
            host.settle(1000)
            assertNotNull(host.show(null), host.await("Phone draw entry"))
            assertTrue(host.fragments().any { it is DrawFragment })
        } finally {
            host.close()
        }
    }
}
