package com.gardelia.korek.esim

import android.widget.ImageView
import android.widget.TextView
import backend.Backend
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeFragment
import com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsFragment
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ESimPayMeTest {
    @Test
    fun anotherLinePaysTheESimWithTheCodeSentToIt() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000002")
            host.openESim()
            val number = host.chooseNumber("12")
            host.allowCamera()
            host.fillCustomer("Shilan", "Omar", "Aziz")
            host.tap("submit")
            host.tap("Pay by another number")
            host.settle(1000)

            // A number too short is refused on the page.
            host.type("phoneNumberInput", "750100")
            host.tap("next")
            assertNotNull(host.show(null), host.find(host.app.getString(R.string.invalid_mobile_number)))

            host.settle(1000) // the page's buttons take one click per half second
            // 0750 100 0001 (the leading 0 is taken) pays: a code goes to that line, and the full code is sent as soon as it is typed.
            host.type("phoneNumberInput", "07501000001")
            host.tap("next")
            // A wrong code keeps the page, saying so.
            host.type("pinField", Backend.operator.pinOf("07501000001")!!.map { ('9' - it).digitToChar() }.joinToString(""))
            assertNotNull(host.show(null), host.await("The code you entered is wrong"))
            host.tap("close")                     // the message's
            assertTrue(host.show(null), host.fragments().any { it is PayMeConfirmPinCodeFragment })
            host.type("pinField", Backend.operator.pinOf("07501000001")!!)
            assertNotNull(host.show(null), host.await(number))
            host.tap("close")
            host.settle(1000)
            val details = host.fragments().filterIsInstance<ESimDetailsFragment>().single()
            assertNotNull((details.view?.findViewById<ImageView>(R.id.iconView))?.drawable)
            assertEquals(number, details.view?.findViewById<TextView>(R.id.detailsText)?.text.toString())
            assertEquals(listOf(number), Backend.operator.paidESimsOf("07501000002"))
            assertEquals(2_500L, Backend.operator.lineOf("07501000001")!!.balance)
        } finally {
            host.close()
        }
    }
}
