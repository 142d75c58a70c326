/*
 * Runs three flows from the offers tab's third item, the active offers: the offer list with its
 * renewal switch, rating an offer from its row, and the offer history. Each test signs up a line
 * and edits the backend subscriber directly, adding subscriptions or purchases, before opening the
 * page. The renewal test also removes and re-adds the subscription, so the same switch first gets
 * a refusal and then a success.
 */
package com.gardelia.korek.offers

import android.widget.CompoundButton
import android.widget.TextView
import backend.Backend
import backend.Operator
import com.gardelia.korek.mainPage.fragments.offersPage.activeOffers.ActiveOffersFragment
import com.gardelia.korek.mainPage.otherFragments.ixmerix.IxmeRixFragment
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Active offers list what the line holds; an offer's switch there stops its renewal; an offer there is rated; their button opens the offer history. */
@RunWith(RobolectricTestRunner::class)
class ActiveOffersTest {
    @Test
    fun activeOffersListTheLinesOffersAndTheSwitchStopsRenewal() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // A renewable subscription ending a week from now, 7 × 86,400,000 ms ahead.
            val held = Operator.Subscription(Operator.Offer("102", 2, "Weekly Internet 5 GB", "5 GB for 7 days", 5_000, 5120, 0, 7),
                renewable = true, until = System.currentTimeMillis() + 7 * 86_400_000L)
            Backend.operator.subscriber("07501000001")!!.subscriptions += held
            host.tap("offersFragment")
            // The offers tab's third item is the active offers page.
            assertTrue(host.show(null), host.tap("thirdItem"))
            assertTrue(host.show(null), host.fragments().any { it is ActiveOffersFragment })
            assertNotNull(host.show(null), host.await("Weekly Internet 5 GB"))
            // An offer the line does not hold is not listed.
            assertNull(host.find("Daily Internet 1 GB"))
            host.tap("Weekly Internet 5 GB")
            assertTrue(host.show(null), host.fragments().any { it is OfferDetailsFragment })
            // While the line doesn't hold the offer the operator refuses, and the switch turns back on.
            Backend.operator.subscriber("07501000001")!!.subscriptions -= held
            // The subscription was removed above, so the operator refuses this change.
            host.tap("switchRenew")
            host.settle(1000)
            assertTrue(host.show(null), (host.find("switchRenew") as CompoundButton).isChecked)
            host.back() // the refusal's message closes
            // With the subscription held again, the same switch now succeeds.
            Backend.operator.subscriber("07501000001")!!.subscriptions += held
            host.tap("switchRenew")
            host.settle(1000)
            // The app's call changed the backend's own subscription object.
            assertFalse(host.show(null), held.renewable)
            // Once renewal has stopped, the switch can no longer be changed.
            assertFalse(host.find("switchRenew")!!.isEnabled)
        } finally {
            host.close()
        }
    }

    @Test
    fun anActiveOfferIsRatedFromItsRow() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            Backend.operator.subscriber("07501000001")!!.subscriptions += Operator.Subscription(
                Operator.Offer("201", 1, "Weekly Minutes 100", "100 minutes for 7 days", 3_000, 0, 100, 7),
                renewable = true, until = System.currentTimeMillis() + 7 * 86_400_000L)
            host.tap("offersFragment")
            host.tap("thirdItem")
            assertTrue(host.show(null), host.tap("rateOffer"))
            assertTrue(host.show(null), host.stars("ratingBar", 4))   // a finger on the fourth star
            assertTrue(host.show(null), host.tap("buttonOK"))       // the rating dialog's submit
            assertNotNull(host.show(null), host.await("4.0"))       // the row shows the offer's rating from the operator
        } finally {
            host.close()
        }
    }

    @Test
    fun theOfferHistoryListsTheOffersBought() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // A purchase priced at 5,000, for the history page to list.
            Backend.operator.subscriber("07501000001")!!.bought += Triple("Weekly Internet 5 GB", 5_000L, "2026-12-01")
            host.tap("offersFragment")
            host.tap("thirdItem")
            assertEquals("ACTIVE OFFERS", (host.find("badgeText") as TextView).text.toString())   // the toolbar's title
            assertEquals("Offer history", (host.find("viewAll") as TextView).text.toString())
            // The viewAll link, titled Offer history here, opens the history page.
            assertTrue(host.show(null), host.tap("viewAll"))
            host.settle(1000)
            assertTrue(host.show(null), host.fragments().any { it is IxmeRixFragment })
            assertNotNull(host.show(null), host.find("Weekly Internet 5 GB"))
            // The 5_000L price, shown with a thousands separator and the IQD currency.
            assertNotNull(host.find("5,000 IQD"))
        } finally {
            host.close()
        }
    }
}
