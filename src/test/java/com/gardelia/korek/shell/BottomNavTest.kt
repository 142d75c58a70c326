/*
 * Drives a signed-up phone through the bottom bar: the offers tab shows OffersFragment, and the
 * centre floating button returns to HomeFragment. Each assertion passes host.show(null) as its
 * message, so a failure reports what the phone showed.
 */
package com.gardelia.korek.shell

import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersFragment
import host.PhoneHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomNavTest {
    @Test
    fun offersTabThenCentreButtonBackHome() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.tap("offersFragment")
            assertTrue(host.show(null), host.fragments().any { it is OffersFragment })
            host.tap("floatingActionButton")
            assertTrue(host.show(null), host.fragments().any { it is HomeFragment })
        } finally {
            host.close()
        }
    }
}
