/*
 * Signs up 07501000002, opens the account's secondRadio tab and taps its toggle twice. After each
 * tap it checks that the line's autoLoan flag in Backend.operator follows the switch: on, then
 * off.
 */
package com.gardelia.korek.profile

import backend.Backend
import host.PhoneHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoLoanTest {
    @Test
    fun theControlsSwitchTurnsAutomaticLoansOnAndOff() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000002")
            host.openAccount()
            host.tap("secondRadio")
            host.tap("toggle")
            assertTrue(Backend.operator.lineOf("07501000002")!!.autoLoan)
            // A 600 ms pause separates the two taps on the same switch.
            host.settle(600)
            host.tap("toggle")
            assertFalse(Backend.operator.lineOf("07501000002")!!.autoLoan)
        } finally {
            host.close()
        }
    }
}
