package com.gardelia.korek.esim

import android.widget.ImageView
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
            host.await("Paid, ready to install")
            host.tap(number)
            val details = checkNotNull(host.await("downloadShareView")) { host.show(null) }
            assertTrue(host.show(null), host.fragments().any { it is ESimDetailsFragment })
            assertNotNull(details.rootView.findViewById<ImageView>(R.id.iconView)?.drawable)
        } finally {
            host.close()
        }
    }
}
