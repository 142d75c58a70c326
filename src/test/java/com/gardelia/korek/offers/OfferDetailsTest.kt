/*
 * Opens Daily Internet 1 GB from the offers tab. It checks that the details page shows the similar
 * plans heading, read from the app's own string resource, and another offer's card beneath it.
 */
package com.gardelia.korek.offers

import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsFragment
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An offer's page shows the similar offers of its category. */
@RunWith(RobolectricTestRunner::class)
class OfferDetailsTest {
    @Test
    fun anOffersPageShowsSimilarOffers() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.tap("offersFragment")
            assertTrue(host.show(null), host.tap("Daily Internet 1 GB"))
            assertTrue(host.show(null), host.fragments().any { it is OfferDetailsFragment })
            // The heading is awaited first, so the card check below runs only once the heading has
            // appeared.
            assertNotNull(host.show(null), host.await(host.app.getString(R.string.similar_plans)))
            assertNotNull(host.show(null), host.find("Weekly Internet 5 GB"))   // the first similar plan's card
        } finally {
            host.close()
        }
    }
}
