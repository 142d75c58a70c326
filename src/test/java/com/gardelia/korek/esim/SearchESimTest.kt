/*
 * Checks the eSIM number search. An empty search shows the required-field error, and a search for
 * 12 picks a number and lands on the customer page carrying it. Choosing Passport in the ID type
 * spinner then shows the credit card view and hides the receipt view.
 */
package com.gardelia.korek.esim

import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchESimTest {
    @Test
    fun searchesFreeNumbersAndTakesTheChosenOneToTheCustomerPage() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.openESim()
            // No digits typed: the page asks for them.
            host.tap("searchByFiltersBtn")
            assertNotNull(host.show(null), host.find(host.app.getString(R.string.field_required_error)))

            val number = host.chooseNumber("12")
            // Found numbers begin with 0750 and contain the searched digits within their last
            // seven characters.
            assertTrue(number, number.startsWith("0750") && "12" in number.takeLast(7))
            val page = host.fragments().filterIsInstance<ESimCustomerInfoFragment>().single()
            // The customer page must hold the same number that the search picked.
            assertEquals(number, page.eSim?.msisdn)
            // The ID type: a tap opens the spinner's rows, and a tap on a row chooses it.
            host.tap("National ID")
            host.tap("Passport")
            assertTrue(host.show(null), page.requireBinding().creditCardView.isShown && !page.requireBinding().receiptView.isShown)
        } finally {
            host.close()
        }
    }
}
