/*
 * Opens the entertainment tab, then follows the offers tab's ticket link to buy a ticket. Checks
 * the booking confirmation and the balance left afterwards.
 */
package com.gardelia.korek.loyalty

import backend.Backend
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.fragments.entertainment.EntertainmentFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntertainmentTest {
    /**
     * The entertainment tab opens; the offers tab's tickets link (section 29) lists the tickets on
     * sale, and a ticket is bought from the balance once confirmed.
     */
    @Test
    fun entertainmentTabAndTicketBought() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            assertTrue(host.tap("entertainmentFragment"))
            // The fragment list becomes the failure message if the tab did not open.
            assertTrue(host.fragments().toString(), host.fragments().any { it is EntertainmentFragment })
            (host.top as MainActivity).viewModel.openLink("gardelia://app?idTab=5&idSection=29&idSource=1")
            host.settle(1500)
            // The texts on screen become the failure message if the ticket is not listed.
            assertTrue(host.texts().toString(), host.tap("Cinema ticket"))
            assertTrue(host.tap("Buy"))
            host.settle(1500)
            assertNotNull(host.texts().toString(), host.find("Your Cinema ticket is booked"))
            // The subscriber's balance on the backend after the ticket's price has been taken.
            assertEquals(7_500L, Backend.operator.subscriber("7501000001")!!.balance)
        } finally {
            host.close()
        }
    }
}
