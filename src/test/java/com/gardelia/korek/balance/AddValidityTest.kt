/*
 * A Robolectric test of buying validity. A new line opens the add-validity page by deep link (tab
 * 5, section 30) and confirms the 7-day option's 1,000 IQD price. The backend must then record 7
 * validity days and charge the price.
 */
package com.gardelia.korek.balance

import android.widget.TextView
import backend.Backend
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddValidityTest {
    @Test
    fun theChosenValidityIsBoughtFromTheBalance() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.openInApp("idTab=5&idSection=30")
            assertNotNull(host.await("7 days"))
            host.tap("korekSmallButton")
            assertNotNull(host.await("Do you want to buy 7 days for 1,000 IQD?"))
            assertEquals("Buy", (host.find("redirect") as TextView).text.toString())
            host.tap("redirect")
            assertNotNull(host.await("Validity added successfully"))
            // The !! fails the test with a null-pointer error if the backend has no line for this
            // number.
            val line = Backend.operator.lineOf("07501000001")!!
            assertEquals(7, line.validityDays)
            // The test takes 12,500 as the new line's starting balance; less the 1,000 price that
            // gives 11,500, the text home must show afterwards.
            assertEquals(12_500L - 1_000L, line.balance)
            // the page asks the main page to load again: home shows the new balance
            host.tap("close")
            host.tap("home_tab")
            assertNotNull(host.show(null), host.await("11,500 IQD"))
        } finally {
            host.close()
        }
    }
}
