/*
 * Checks that submitting 5000 on the add-balance page opens WebActivity on the balance gateway
 * URL, which must carry the signed-up number as msisdn and end with the amount.
 */
package com.gardelia.korek.balance

import com.gardelia.korek.mainPage.payment.WebActivity
import host.PhoneHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentPageTest {
    @Test
    fun addingBalanceOpensTheGatewayPageForTheAmount() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.openAddBalance()
            host.type("amountInput", "5000")
            host.tap("tfSubmit")
            host.settle(1000)
            // The cast fails the test if the top activity is not the gateway page.
            val page = host.top as WebActivity
            val url = shadowOf(page.binding.webView).lastLoadedUrl
            assertTrue(url, url.contains("/pay/balance?") && url.contains("msisdn=07501000001") && url.endsWith("amount=5000"))
        } finally {
            host.close()
        }
    }
}
