/*
 * Signs a line up, opens the offers tab and checks its two best-offer lists in turn: secondItem
 * opens the list limited by what the line can pay, and after going back, firstItem opens the
 * add-on list. Each list is checked for one offer it must show and one it must not, so a list that
 * shows everything would fail.
 */
package com.gardelia.korek.offers

import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_best_offers.AllBestOffersFragment
import com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_mobile_best_offers.AllMobileBestOffersFragment
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The offers tab's best offers list what the balance affords; its app offers list the add-ons. */
@RunWith(RobolectricTestRunner::class)
class BestOffersTest {
    @Test
    fun bestOffersListWhatTheBalanceAffordsAndAppOffersTheAddOns() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.tap("offersFragment")
            // The result of tap is what is asserted; host.show(null) only supplies the failure
            // message.
            assertTrue(host.show(null), host.tap("secondItem"))
            assertTrue(host.show(null), host.fragments().any { it is AllBestOffersFragment })
            assertNotNull(host.show(null), host.await("Weekly Internet 5 GB"))
            assertNull(host.find("Monthly Internet 30 GB"))     // 25,000 IQD: more than the balance
            // Going back returns to the tab so that the other list's entry can be tapped.
            host.back()
            assertTrue(host.show(null), host.tap("firstItem"))
            assertTrue(host.show(null), host.fragments().any { it is AllMobileBestOffersFragment })
            assertNotNull(host.show(null), host.await("Social Add-on"))
            assertNull(host.find("Weekly Internet 5 GB"))
        } finally {
            host.close()
        }
    }
}
