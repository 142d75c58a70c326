/*
 * A Robolectric test of bill history: a line's history lists its two bills, a bill's row opens its
 * details, and the view button loads the bill's page into WebActivity's WebView with its title,
 * amount and status.
 */
package com.gardelia.korek.balance

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.mainPage.payment.WebActivity
import host.PhoneHost
import org.junit.Assert.assertEquals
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
            assertEquals(2, (host.find("appListRv") as RecyclerView).adapter!!.itemCount) // the bills, not home's "View all" row
            host.tap("18,000 IQD")
            assertNotNull(host.await("2025-10-31"))
            host.tap("viewBtn")
            host.settle(1000)
            // Robolectric's WebView shadow keeps the data of the last loadDataWithBaseURL call, so
            // the page's HTML can be checked without rendering it.
            val page = shadowOf((host.top as WebActivity).binding.webView).lastLoadDataWithBaseURL.data
            assertTrue(page, page.contains("October bill") && page.contains("18,000 IQD") && page.contains("Paid"))
        } finally {
            host.close()
        }
    }
}
