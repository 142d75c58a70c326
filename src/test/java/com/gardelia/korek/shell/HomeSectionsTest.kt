/*
 * Exercises home's scrolling sections for a freshly signed-up line. One shortcut routes to the
 * offers tab and lists a bundle, and a recommended offer is bought straight from home. The
 * purchase is checked against the backend subscriber's subscriptions and balance.
 */
package com.gardelia.korek.shell

import backend.Backend
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersFragment
import com.gardelia.korek.registration.until
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeSectionsTest {
    @Test
    fun aShortcutOpensItsOffers() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // Scrolling allOffersRv to position 2 lays out the shortcut row so that tap can find
            // it by its text.
            host.scroll("allOffersRv", 2)
            // The first shortcut's link: the offers tab, on its internet bundles.
            assertTrue(host.show(null), host.tap("Internet bundles"))
            assertTrue(host.show(null), host.until { host.fragments().any { it is OffersFragment } })
            // await waits for the bundle to appear once the offers have loaded.
            assertNotNull(host.show(null), host.await("Weekly Internet 5 GB"))
        } finally {
            host.close()
        }
    }

    @Test
    fun aBestOfferForYouIsBoughtFromHome() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.scroll("allOffersRv", 5)
            assertTrue(host.show(null), host.tap("Daily Internet 1 GB"))
            assertTrue(host.show(null), host.tap("Buy"))
            val line = Backend.operator.subscriber("07501000001")!!
            // The subscription shows up only after the purchase call completes, hence the polling.
            assertTrue(host.show(null), host.until { line.subscriptions.any { it.offer.id == "101" } })
            // The line starts at the 12,500 shown on home, so buying offer 101 and leaving 11,500
            // means it cost 1,000.
            assertEquals(11_500L, line.balance)
        } finally {
            host.close()
        }
    }
}
