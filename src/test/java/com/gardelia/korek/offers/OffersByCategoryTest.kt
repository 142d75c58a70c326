/*
 * Checks that the offers tab opens on Internet offers, that tapping Internet again keeps them, and
 * that tapping Voice swaps them for voice offers. Each step looks for one offer that must be
 * present and one that must be absent.
 */
package com.gardelia.korek.offers

import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersFragment
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The offers tab lists the offers of the stand-in's default category (Internet), then another's. */
@RunWith(RobolectricTestRunner::class)
class OffersByCategoryTest {
    @Test
    fun offersTabListsTheDefaultCategoryAndAnotherOnTap() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            assertTrue(host.tap("offersFragment"))
            assertTrue(host.show(null), host.fragments().any { it is OffersFragment })
            assertNotNull(host.show(null), host.await("Daily Internet 1 GB"))
            // Weekly Minutes 100 turns up only after Voice is tapped, so its absence here shows
            // that only one category is listed.
            assertNull(host.find("Weekly Minutes 100"))
            host.tap("Internet")                  // the category shown: its offers stay
            assertNotNull(host.show(null), host.find("Daily Internet 1 GB"))
            assertTrue(host.show(null), host.tap("Voice"))
            assertNotNull(host.show(null), host.await("Weekly Minutes 100"))
            // The Internet offer being gone shows the list was replaced, not extended.
            assertNull(host.find("Daily Internet 1 GB"))
        } finally {
            host.close()
        }
    }
}
