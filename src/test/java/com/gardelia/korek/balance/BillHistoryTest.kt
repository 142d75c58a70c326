package com.gardelia.korek.balance

import com.gardelia.korek.mainPage.payment.WebActivity
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillHistoryTest {
    @Test
    fun aBillFromTheHistoryIsShownAndDownloaded() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000003")
            host.openBillHistory()
            host.tap("18,000 IQD")
            assertNotNull(host.await("2025-10-31"))
            host.tap("viewBtn")
            host.settle(1000)
            val page = shadowOf((host.top as WebActivity).binding.webView).lastLoadDataWithBaseURL.data
            assertTrue(page, page.contains("October bill") && page.contains("18,000 IQD") && page.contains("Paid"))
        } finally {
            host.close()
        }
    }
}
