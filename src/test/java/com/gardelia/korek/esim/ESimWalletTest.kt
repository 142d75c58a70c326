package com.gardelia.korek.esim

import backend.Backend
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsFragment
import com.gardelia.korek.mainPage.payment.WebActivity
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ESimWalletTest {
    @Test
    fun walletPaymentOpensTheWalletPageAndItsStatusCheckOpensTheESimOncePaid() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000003")
            host.openESim()
            val number = host.chooseNumber("56")
            host.allowCamera()
            host.fillCustomer("Dara", "Aziz", "Kareem")
            host.tap("submit")
            host.tap("Nass Wallet")
            // The wallet's notice comes first; the wallet's page opens once it is accepted.
            assertNotNull(host.show(null), host.await("The Nass Wallet page opens"))
            host.tap(host.app.getString(R.string.ok))
            val page = host.top
            assertTrue(host.show(null), page is WebActivity)
            val extras = page!!.intent.extras!!.let { b -> b.keySet().joinToString { "${b.get(it)}" } }
            assertTrue(extras, extras.contains("wallet.example.invalid/pay"))
            // The wallet never confirms here: the user comes back and the eSIM is not paid.
            host.back()
            assertEquals(emptyList<String>(), Backend.operator.paidESimsOf("07501000003"))

            // Its status check: the purchases list shows it waiting; a tap asks the wallet, and opens it once paid.
            host.openESim()
            host.tap("historyBtn")
            assertNotNull(host.show(null), host.await("Waiting for payment"))
            host.tap(number)
            host.settle(1000)
            assertTrue(host.show(null), host.fragments().none { it is ESimDetailsFragment })
            Backend.operator.walletConfirms(number)
            host.tap(number)
            host.settle(1000)
            assertTrue(host.show(null), host.fragments().any { it is ESimDetailsFragment })
        } finally {
            host.close()
        }
    }
}
