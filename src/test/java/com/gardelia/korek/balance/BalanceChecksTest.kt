/*
 * A Robolectric test across two sheets. The scratch-card sheet toasts on an empty number, credits
 * a valid card once and refuses the same card the second time. The transfer sheet toasts on an
 * empty amount and opens no confirmation dialog.
 */
package com.gardelia.korek.balance

import backend.Backend
import com.gardelia.korek.dialogs.ConfirmationDialog
import com.gardelia.korek.mainPage.otherFragments.balance.add.TransferBalanceBottomSheet
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The add-balance sheets' checks: an empty card number or amount is not sent; a used card is refused. */
@RunWith(RobolectricTestRunner::class)
class BalanceChecksTest {
    @Test
    fun emptyFieldsAreNotSentAndAUsedCardIsRefused() {
        val host = PhoneHost()
        try {
            // This signs up 07501000001, the line whose balance the last check reads.
            val card = host.signUpAndOpenScratchCard()
            card.binding.confirm.performClick()
            host.settle()
            assertEquals("Please enter the card number", ShadowToast.getTextOfLatestToast())
            card.binding.input.setText("1111222233334444")
            host.settle(1000) // the button takes one tap a second
            card.binding.confirm.performClick()
            assertNotNull(host.await("The operation was successful"))
            host.tap("close")
            val again = host.openScratchCard()
            // This is the same number as the first card, so the backend sees a card that was
            // already used.
            again.binding.input.setText("1111222233334444")
            again.binding.confirm.performClick()
            assertNotNull(host.await("This card number is not valid or was already used"))
            host.tap("close")

            // The number is typed into the page's input field before transferBtn opens the
            // transfer sheet.
            host.type("input", "07501000002")
            host.tap("transferBtn")
            val transfer = host.fragments().filterIsInstance<TransferBalanceBottomSheet>().single()
            transfer.binding.confirm.performClick()
            host.settle()
            assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast())
            // With no confirmation dialog open, the empty amount never reached the backend. The
            // balance is the 12,500 start plus the one 5,000 card; the refused second use added
            // nothing.
            assertTrue(host.fragments().none { it is ConfirmationDialog })
            assertEquals(12_500L + 5_000L, Backend.operator.lineOf("07501000001")!!.balance)
        } finally {
            host.close()
        }
    }
}
