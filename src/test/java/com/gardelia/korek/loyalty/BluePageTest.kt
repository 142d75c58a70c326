package com.gardelia.korek.loyalty

import backend.Backend
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BluePageTest {
    /** The blue tab shows the user's points; a promotion's voucher dialog turns a voucher into points; points are gifted from the number field's send icon. */
    @Test
    fun blueTabShowsPointsAndRedeemsAVoucher() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            assertTrue(host.tap("blueFragment"))
            host.settle(1500)
            assertTrue(host.texts().toString(), host.texts().any { it.second.contains("1500") })

            assertTrue(host.show(null), host.tap("firstCompose"))
            // An empty code is refused on the spot.
            host.tap("Confirm")
            assertNotNull(host.find("Wrong code"))
            host.type("codeInput", "blue500")
            host.tap("Confirm")
            assertNotNull(host.show(null), host.await("500 points were added"))
            assertEquals(2000, Backend.operator.loyalty.account("7501000001").points)
            host.type("inputText", "07501000002")
            assertTrue(host.show(null), host.tap("Send"))  // the field's send icon
            assertTrue(host.show(null), host.tap("redirect"))        // the confirmation's proceed
            host.settle(1500)
            assertEquals(1890, Backend.operator.loyalty.account("7501000001").points)
        } finally {
            host.close()
        }
    }
}
