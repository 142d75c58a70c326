/*
 * Lists a balance-paid eSIM under the eSIM page's history button and opens its details, then
 * exercises download and share of the QR code. host.otherApps captures the intents handed to other
 * apps, so the share chooser's wrapped intent can be inspected.
 */
package com.gardelia.korek.esim

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ESimPurchasesTest {
    @Test
    fun paidESimIsListedUnderTheHistoryButtonAndOpensItsQrCode() {
        val host = PhoneHost()
        try {
            host.launch()
            val number = host.buyESimFromBalance()
            host.tap("close")

            // Back on the eSIM page, its history button lists the eSIMs bought.
            host.openESim()
            host.tap("historyBtn")
            assertNotNull(host.show(null), host.await(number))
            assertTrue(host.fragments().any { it is PurchasesESimFragment })
            // The row shows its paid state, and the no-data text must be absent.
            host.await("Paid, ready to install")
            assertNull(host.show(null), host.find(host.app.getString(R.string.no_data_available)))
            host.tap(number)
            // If the details view never shows, checkNotNull fails with the screen dump as its
            // message.
            val details = checkNotNull(host.await("downloadShareView")) { host.show(null) }
            assertTrue(host.show(null), host.fragments().any { it is ESimDetailsFragment })
            assertNotNull(details.rootView.findViewById<ImageView>(R.id.iconView)?.drawable)

            // Download saves the QR code to the pictures; Share hands it to the share sheet.
            val shared = mutableListOf<Intent>()
            // Records each outgoing intent so the share can be checked after the tap.
            host.otherApps = { shared += it; null }
            host.tap("download")
            assertEquals(host.app.getString(R.string.toast_save_image), ShadowToast.getTextOfLatestToast())
            host.tap("share")
            // The share is a chooser: its EXTRA_INTENT wraps the send intent, whose EXTRA_STREAM
            // must hold the QR image's Uri. single() also requires that exactly one intent was
            // sent.
            assertNotNull(shared.single().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        } finally {
            host.close()
        }
    }
}
