/*
 * Searches for a new number from the my-number care page, buys it and follows the result to its
 * detail page. A six-digit entry must not reach the summary, while a ten-digit one typed with
 * spaces must. The purchase is checked through the backend's buyer of that number.
 */
package com.gardelia.korek.profile

import backend.Backend
import com.gardelia.korek.feedback.CarePages
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.NumberDetailFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.SummaryActivity
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyNumberTest {
    @Test
    fun aSearchedNumberIsSummedUpAndBought() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            CarePages.open(host, 10) // the operator's message links to "my number"
            // Under 8 digits Continue stays disabled: a tap on it does nothing.
            host.type("searchInput", "075099")
            host.tap("Continue")
            // The result of settle is checked not to be SummaryActivity, so no summary opened.
            assertTrue(host.show(null), host.settle(1000) !is SummaryActivity)
            host.type("searchInput", "750 999 1234")
            host.tap("Continue")
            // 750 999 1234 is shown as 07509991234: the spaces are dropped and a leading 0 is
            // added.
            assertNotNull(host.show(null), host.await("07509991234"))
            host.tap("Buy")
            host.settle(1000)
            // The buyer is stored without the leading zero of 07501000001.
            assertEquals("7501000001", Backend.operator.buyerOf("07509991234"))
            host.tap("close") // "Your eSIM is ready": on to the bought number's page
            assertTrue(host.show(null), host.fragments().any { it is NumberDetailFragment } && host.find("07509991234") != null)
        } finally {
            host.close()
        }
    }
}
