package com.gardelia.korek.stores

import android.Manifest
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.qrReader.QrCodeActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QrReaderTest {
    /** The pixels of a printed QR code holding [text], as the camera would see it. */
    private fun frame(text: String, size: Int = 240): IntArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        return IntArray(size * size) { if (matrix[it % size, it / size]) 0xFF000000.toInt() else -1 }
    }

    /** A scratch card's USSD code read from its QR opens the recharge sheet with the card number. */
    @Test
    fun scannedCardCodeOpensTheRechargeSheet() {
        val host = PhoneHost()
        try {
            shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
            host.launch()
            host.signUp("07501000001")
            // The home tab's section 18 link (a banner's or a notification's) opens the reader.
            (host.top as MainActivity).viewModel.openLink("gardelia://app?idTab=1&idSection=18")
            host.settle(1000)
            val reader = host.top as QrCodeActivity
            // A frame with no code in it is skipped: the reader stays open.
            reader.scanner!!.decodeFrame(240, 240, IntArray(240 * 240) { -1 })
            host.settle()
            assertTrue(host.top is QrCodeActivity)
            reader.scanner!!.decodeFrame(240, 240, frame("*133*1111222233334444#"))
            host.settle(1500)
            assertTrue("top is ${host.top}", host.top is MainActivity)
            assertNotNull(host.texts().toString(), host.find("1111222233334444"))
        } finally {
            host.close()
        }
    }
}
