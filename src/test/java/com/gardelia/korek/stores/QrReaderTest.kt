package com.gardelia.korek.stores

import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.qrReader.QrCodeActivity
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrReaderTest {
    /** A scratch card's USSD code read from its QR opens the recharge sheet with the card number. */
    @Test
    fun scannedCardCodeOpensTheRechargeSheet() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // The home tab's section 18 link (a banner's or a notification's) opens the reader.
            (host.top as MainActivity).viewModel.openLink("gardelia://app?idTab=1&idSection=18")
            host.settle(1000)
            // The reader asks for the camera first (Dexter's screen); the user allows it.
            assertTrue(host.show(null), host.answerPermission(allow = true))
            val reader = host.top as QrCodeActivity
            // A frame with no code in it is skipped: the reader stays open.
            reader.scanner!!.decodeFrame(240, 240, IntArray(240 * 240) { -1 })
            host.settle()
            assertTrue(host.top is QrCodeActivity)
            assertTrue(host.scan("*133*1111222233334444#"))
            host.settle(1500)
            assertTrue("top is ${host.top}", host.top is MainActivity)
            assertNotNull(host.texts().toString(), host.find("1111222233334444"))
        } finally {
            host.close()
        }
    }
}
