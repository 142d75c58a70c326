package com.gardelia.korek.offers

import com.gardelia.korek.mainPage.bottomsheet.boosters.BoostersBottomSheet
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An add-on's boosters: the sheet shows the offer's price with the booster chosen. */
@RunWith(RobolectricTestRunner::class)
class BoostersTest {
    @Test
    fun anAddOnsBoostersShowTheTotalOfTheOneChosen() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.tap("offersFragment")
            host.tap("Add-ons")
            host.tap("Gift")                      // Social Add-on, 2,000 IQD, with two boosters
            host.tap("redirect")         // the dialog's confirm button
            val sheet = host.fragments().filterIsInstance<BoostersBottomSheet>().first()
            // The last booster comes chosen: 2,000 + 2,500.
            assertEquals("with 4500 IQD / month", sheet.binding.message.text.toString())
            host.tap("+1 GB")
            host.tap("getCode")
            assertNotNull(host.show(null), host.find("with 3000 IQD / month"))
        } finally {
            host.close()
        }
    }
}
