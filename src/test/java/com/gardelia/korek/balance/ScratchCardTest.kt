package com.gardelia.korek.balance

import backend.Backend
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchCardTest {
    @Test
    fun aScratchCardAddsItsValueToTheBalance() {
        val host = PhoneHost()
        try {
            val sheet = host.signUpAndOpenScratchCard()
            sheet.binding.input.setText("1111222233334444")
            sheet.binding.confirm.performClick()
            assertNotNull(host.await("Your card was recharged successfully"))
            assertEquals(12_500L + 5_000L, Backend.operator.lineOf("07501000001")!!.balance)
        } finally {
            host.close()
        }
    }
}
