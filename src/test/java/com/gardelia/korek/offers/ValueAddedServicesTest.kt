/*
 * Two flows on the entertainment tab for a freshly signed-up line. The first subscribes to offer
 * 101 from the list and checks the line's services and balance. The second writes a subscription
 * and a service id into the line by hand, rates the service from the active tab and deactivates it
 * from its page. Both flows read Backend.operator's line object directly.
 */
package com.gardelia.korek.offers

import android.widget.RatingBar
import backend.Backend
import backend.Operator
import com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers.ActiveNorroLorFragment
import com.gardelia.korek.mainPage.otherFragments.offers.vas_offers.NorroLorFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Value-added services (the entertainment tab): subscribed from their list, paid from the balance; rated and unsubscribed from the active ones. */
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
            // The first card is Daily Internet 1 GB, which is offer 101 as the check below
            // expects.
            host.tap("activate")                  // the first card's button
            assertTrue(host.show(null), host.tap("Buy"))
            host.settle(1000)
            assertTrue(host.show(null), "101" in line.services)
            // 11,500 after buying offer 101, the same figure the details-page purchase leaves.
            assertEquals(11_500L, line.balance)
        } finally {
            host.close()
        }
    }

    @Test
    fun anActiveServiceIsRatedThenUnsubscribed() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            val line = Backend.operator.subscriber("07501000001")!!
            // The until value is seven days ahead: 7 × 86,400,000 ms.
            line.subscriptions += Operator.Subscription(Operator.Offer("501", 5, "Social Add-on", "2 GB social apps for 7 days", 2_000, 2048, 0, 7),
                renewable = true, until = System.currentTimeMillis() + 7 * 86_400_000L)
            // The service id is added as well, and its removal is what the end of the test checks.
            line.services += "501"
            host.tap("entertainmentFragment")
            host.tap("secondRadio")               // the active services tab
            assertTrue(host.show(null), host.fragments().any { it is ActiveNorroLorFragment })
            assertNotNull(host.show(null), host.await("Social Add-on"))
            host.tap("rateOffer")
            (host.await("ratingBar") as RatingBar).rating = 4f
            assertTrue(host.show(null), host.tap("buttonOK"))       // the rating dialog's submit
            // The 4 stars chosen show on the card as 4.0.
            assertNotNull(host.show(null), host.await("4.0"))
            host.tap("Social Add-on")             // the service's page
            assertTrue(host.show(null), host.tap("deactivateBtn"))
            host.settle(1000)
            assertFalse(host.show(null), "501" in line.services)
            // 12,500 is 1,000 above the 11,500 that buying offer 101 leaves, and nothing was
            // charged for 501 when it was written in by hand.
            assertEquals(12_500L, line.balance)
        } finally {
            host.close()
        }
    }
}
