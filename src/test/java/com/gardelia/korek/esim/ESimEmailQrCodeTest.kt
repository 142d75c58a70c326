/*
 * After buying an eSIM from the balance, sends its QR code by email. The send button stays
 * disabled for an incomplete address. A full address is stored in the Backend against the eSIM
 * number and confirmed in a message whose close returns home.
 */
package com.gardelia.korek.esim

import backend.Backend
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ESimEmailQrCodeTest {
    @Test
    fun paidESimHasItsQrCodeSentToTheAddressGiven() {
        val host = PhoneHost()
        try {
            host.launch()
            val number = host.buyESimFromBalance()
            host.tap("close")
            // The entry is found by its string resource, so the tap follows whatever text the app
            // shows for it.
            host.tap(host.app.getString(R.string.esim_send_qr_email))

            // An address without its domain leaves the button off.
            host.type("emailEditText", "aram@")
            assertFalse(host.find("send")!!.isEnabled)
            host.type("emailEditText", "aram@example.com")
            host.tap("send")
            // The confirmation text is the formatted resource with the typed address filled in.
            assertNotNull(host.show(null), host.await(host.app.getString(R.string.msisdn_will_receive, "aram@example.com")))
            assertEquals("aram@example.com", Backend.operator.eSimEmailOf(number))
            host.tap("close")
            assertTrue(host.show(null), host.fragments().any { it is HomeFragment })
        } finally {
            host.close()
        }
    }
}
