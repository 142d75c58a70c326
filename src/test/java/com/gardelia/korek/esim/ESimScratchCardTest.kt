/*
 * Orders an eSIM for a customer with a national ID and pays by scratch card, using the shared eSIM
 * steps for search, camera permission and customer details. The test checks the empty-name error
 * and that a short card number is refused without marking anything paid. It also checks that a
 * sixteen-digit card pays and that closing the success message returns home.
 */
package com.gardelia.korek.esim

import android.widget.TextView
import backend.Backend
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ESimScratchCardTest {
    @Test
    fun customerWithNationalIdOrdersAnESimAndPaysByScratchCard() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000002")
            host.openESim()
            val number = host.chooseNumber("12")
            host.allowCamera()

            // Names left empty: the page says so under the first name and goes nowhere.
            host.tap("submit")
            // The error shows under the first name, and the customer fragment still being present
            // shows that the submit went nowhere.
            assertEquals(host.show(null), host.app.getString(R.string.field_required), (host.await("tvFirstnameError") as TextView).text.toString())
            assertTrue(host.fragments().any { it is ESimCustomerInfoFragment })

            host.fillCustomer("Shilan", "Omar", "Aziz")
            // The summary, then the way to pay.
            assertNotNull(host.show(null), host.await(number))
            host.tap("submit")
            host.tap("Scratch card")

            host.type("scratchCardET", "1234")
            host.tap("next")
            assertNotNull(host.show(null), host.await("This card number is not valid"))
            // The refused card leaves the Backend with no paid eSIM for this line.
            assertEquals(emptyList<String>(), Backend.operator.paidESimsOf("07501000002"))

            host.settle(1000) // the page's buttons take one click per half second
            // A sixteen-digit card number is accepted and pays for the chosen number.
            host.type("scratchCardET", "5555666677778888")
            host.tap("next")
            assertNotNull(host.show(null), host.await(host.app.getString(R.string.congratulations)))
            // Exactly the chosen number is recorded as paid for the ordering line.
            assertEquals(listOf(number), Backend.operator.paidESimsOf("07501000002"))
            host.tap("close") // the success dialog's, on top: back to home
            assertTrue(host.show(null), host.fragments().any { it is HomeFragment })
        } finally {
            host.close()
        }
    }
}
