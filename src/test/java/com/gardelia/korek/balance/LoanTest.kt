/*
 * Checks that a loan chosen on the add-balance page is credited to a line whose balance was set
 * low directly in the Backend after sign-up.
 */
package com.gardelia.korek.balance

import backend.Backend
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoanTest {
    @Test
    fun theChosenLoanIsAddedToALowBalance() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000002")
            // the line has run low: a loan is offered below 1,000 IQD
            Backend.operator.lineOf("07501000002")!!.balance = 400
            host.openAddBalance()
            host.tap("Borrow 2,000 IQD")
            host.tap("applyLoan")
            assertNotNull(host.await("Your request has been received"))
            // The loan adds to the balance rather than replacing it: 400 + 2,000 = 2,400.
            assertEquals(400L + 2_000L, Backend.operator.lineOf("07501000002")!!.balance)
        } finally {
            host.close()
        }
    }
}
