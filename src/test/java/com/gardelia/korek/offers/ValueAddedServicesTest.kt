package com.gardelia.korek.offers

import backend.Backend
import com.gardelia.korek.mainPage.otherFragments.offers.vas_offers.NorroLorFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Value-added services (the entertainment tab): a service is subscribed from their list, paid from the balance. */
@RunWith(RobolectricTestRunner::class)
class ValueAddedServicesTest {
    @Test
    fun aServiceIsSubscribedFromTheList() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            val line = Backend.operator.subscriber("07501000001")!!
            assertTrue(host.show(null), host.tap("entertainmentFragment"))
            assertTrue(host.show(null), host.fragments().any { it is NorroLorFragment })
            assertNotNull(host.show(null), host.await("Daily Internet 1 GB"))
            host.tap("activate")                  // the first card's button
            assertTrue(host.show(null), host.tap("Buy"))
            host.settle(1000)
            assertTrue(host.show(null), "101" in line.services)
            assertEquals(11_500L, line.balance)
        } finally {
            host.close()
        }
    }
}
