/*
 * Signs up to the code page and enters a code that is certain to be wrong, expecting the error
 * while the page stays. It then waits out a one-second resend time and asks for a new code.
 * Entering that code must reach the create-password page.
 */
package com.gardelia.korek.registration

import backend.Backend
import com.gardelia.korek.registration.fragments.createPassword.CreatePasswordFragment
import com.gardelia.korek.registration.fragments.pincodeFragment.PincodeFragment
import host.PhoneHost
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PincodeTest {
    @Test
    fun wrongCodeIsRefusedAndANewCodeCanBeAskedFor() {
        val host = PhoneHost()
        try {
            // Set on the backend before launch, so the resend wait is one second, which the 1500
            // ms settle below outlasts.
            Backend.operator.resendSeconds = 1
            host.launch()
            host.tap("primaryButton") // the welcome page: sign up
            host.type("phoneInput", "07501000001")
            host.tap("continueButton")
            host.await("pinField")
            val sent = Backend.operator.pinOf("07501000001")!!
            // Picks whichever of 0000 and 1111 differs from the sent code, so the entry is always
            // wrong; a sent 0000 gets 1111.
            host.type("pinField", if (sent == "0000") "1111" else "0000")
            assertTrue(host.show(null), host.until { host.find("The code you entered is wrong") != null })
            assertTrue(host.fragments().any { it is PincodeFragment })
            host.settle(1500) // the time before a new code may be asked for passes
            // spannableText is the tap that asks for a new code.
            host.tap("spannableText")
            // Waits until the backend's code for the number changes, which shows a new one was
            // sent.
            assertTrue(host.show(null), host.until { Backend.operator.pinOf("07501000001") != sent })
            host.type("pinField", Backend.operator.pinOf("07501000001")!!)
            assertTrue(host.show(null), host.until { host.fragments().any { it is CreatePasswordFragment } })
        } finally {
            host.close()
        }
    }
}
