/*
 * Follows an unpaid bill from the bill history to the payment gateway. The bill's row is tapped
 * and its Unpaid state shown, and the first actionText tap opens PayBillFragment. A second
 * actionText tap loads the gateway URL in WebActivity's web view, which is read through
 * Robolectric's shadow.
 */
package com.gardelia.korek.balance

import com.gardelia.korek.mainPage.otherFragments.bill.pay.PayBillFragment
import com.gardelia.korek.mainPage.payment.WebActivity
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayBillTest {
    @Test
    fun anUnpaidBillIsPaidOnTheGatewayPage() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000003")
            host.openBillHistory()
            // Brings row index 1 of the list into view before tapping it by its amount text.
            host.scroll("appListRv", 1)
            host.tap("21,500 IQD")
            assertNotNull(host.await("Unpaid"))
            host.tap("actionText")
            assertTrue(host.fragments().any { it is PayBillFragment })
            host.tap("actionText")
            host.settle(1000)
            val url = shadowOf((host.top as WebActivity).binding.webView).lastLoadedUrl
            // The amount appears as 21500, without the grouping comma, as the last query
            // parameter.
            assertTrue(url, url.contains("/pay/bill?") && url.endsWith("amount=21500"))
        } finally {
            host.close()
        }
    }
}
