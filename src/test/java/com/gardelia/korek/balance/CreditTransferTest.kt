/*
 * Drives a credit transfer end to end in the Robolectric-hosted app. The signed-up line opens
 * add-balance, types the receiving number and opens the transfer sheet. It then enters the amount
 * and confirms the dialog, and both lines' balances are read straight from the Backend operator.
 */
package com.gardelia.korek.balance

import backend.Backend
import com.gardelia.korek.mainPage.otherFragments.balance.add.TransferBalanceBottomSheet
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditTransferTest {
    @Test
    fun balanceGoesToTheNumberTypedOnceConfirmed() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.openAddBalance()
            host.type("input", "07501000002")
            host.tap("transferBtn")
            // single() fails unless exactly one transfer sheet is open; the amount and the confirm
            // click go through its binding.
            val sheet = host.fragments().filterIsInstance<TransferBalanceBottomSheet>().single()
            sheet.binding.input.setText("2000")
            sheet.binding.confirm.performClick()
            assertNotNull(host.await("Transfer 2000 to 07501000002?"))
            host.tap("redirect")
            host.settle(1000)
            // The sender is expected at 12,500 minus the 2,000 sent (10,500), and the receiver at
            // 3,000 plus 2,000 (5,000).
            assertEquals(12_500L - 2_000L, Backend.operator.lineOf("07501000001")!!.balance)
            assertEquals(3_000L + 2_000L, Backend.operator.lineOf("07501000002")!!.balance)
        } finally {
            host.close()
        }
    }
}
