/*
 * Buys Daily Internet 1 GB through its card, its details page, the activate button and the Buy
 * confirmation. It then checks the line in Backend.operator directly: the balance left and a
 * subscription to offer id 101.
 */
package com.gardelia.korek.offers

import backend.Backend
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An offer bought from its details page: the stand-in takes its price from the balance. */
@RunWith(RobolectricTestRunner::class)
class BuyOfferTest {
    @Test
    fun anOfferIsBoughtFromItsDetails() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // The line is read once here, and the asserts below rely on this object showing the
            // purchase.
            val line = Backend.operator.subscriber("07501000001")!!
            host.tap("offersFragment")
            assertTrue(host.show(null), host.tap("Daily Internet 1 GB"))
            assertTrue(host.show(null), host.fragments().any { it is OfferDetailsFragment })
            assertTrue(host.show(null), host.tap("activateBtn"))
            assertTrue(host.show(null), host.tap("Buy"))
            // Gives the purchase a second to be answered before the balance is read.
            host.settle(1000)
            assertEquals(host.show(null), 11_500L, line.balance)
            assertTrue(line.subscriptions.any { it.offer.id == "101" })
        } finally {
            host.close()
        }
    }
}
