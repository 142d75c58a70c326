package com.gardelia.korek.offers

import backend.Backend
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.gardelia.korek.mainPage.otherFragments.offers.gift_offer.JalviLiaFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An offer is gifted to another line from its card's gift choice, once a number is typed. */
@RunWith(RobolectricTestRunner::class)
class GiftOfferTest {
    @Test
    fun anOfferIsGiftedToAnotherLineOnceANumberIsTyped() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.tap("offersFragment")
            host.await("Daily Internet 1 GB")
            host.tap("Gift")                      // the first card's gift label: Daily Internet 1 GB
            assertTrue(host.show(null), host.tap("additionalButton"))
            val page = host.fragments().filterIsInstance<JalviLiaFragment>().single()
            page.binding.submitBtn.performClick()  // no number typed yet
            assertEquals(page.getString(R.string.field_required_error), page.binding.textFour.text.toString())
            host.type(host.app.resources.getResourceEntryName(page.binding.editText.id), "07501000002")
            host.settle(1000)                     // the button ignores a second tap within a second
            page.binding.submitBtn.performClick()
            host.settle()
            assertTrue(host.show(null), host.tap(page.getString(R.string.confirm_dialog)))
            host.settle(1000)
            assertEquals(host.show(null), 11_500L, Backend.operator.subscriber("07501000001")!!.balance)
            assertTrue(Backend.operator.subscriber("07501000002")!!.subscriptions.any { it.offer.id == "101" })
            assertNotNull(host.show(null), host.find(page.getString(R.string.request_received)))
            host.tap("close")                     // the message's Close: the main page's home button
            assertTrue(host.show(null), host.fragments().any { it is HomeFragment })
        } finally {
            host.close()
        }
    }
}
