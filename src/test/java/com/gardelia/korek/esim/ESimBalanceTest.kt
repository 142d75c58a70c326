/*
 * Buys an eSIM paid from the subscriber's own balance through the shared buyESimFromBalance steps.
 * It then checks that the Backend recorded the number as paid and debited the line. Closing the
 * success message must lead to the eSIM's details, and back must return home.
 */
package com.gardelia.korek.esim

import android.widget.TextView
import backend.Backend
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ESimBalanceTest {
    @Test
    fun subscriberPaysTheESimFromOwnBalanceAndGetsItsQrCode() {
        val host = PhoneHost()
        try {
            host.launch()
            val number = host.buyESimFromBalance()
            assertEquals(host.show(null), listOf(number), Backend.operator.paidESimsOf("07501000001"))
            // 2,500 is the balance the line must have left after the eSIM is paid for.
            assertEquals(2_500L, Backend.operator.lineOf("07501000001")!!.balance)
            // Closing the message opens the eSIM's page, with its number; back goes home.
            host.tap("close")
            host.settle(1000)
            assertTrue(host.show(null), host.fragments().any { it is ESimDetailsFragment })
            // The details page must show the very number returned by the purchase steps.
            assertEquals(number, (host.find("detailsText") as TextView).text.toString())
            host.back()
            assertTrue(host.show(null), host.fragments().any { it is HomeFragment })
        } finally {
            host.close()
        }
    }
}
