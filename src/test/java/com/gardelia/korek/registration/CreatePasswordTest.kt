/*
 * Drives the create-password page after a fresh sign-up and its SMS code. A password without a
 * capital or a symbol is refused, and so is a strong one with a different repeat. Correcting only
 * the repeat moves on to complete-profile. The second test shows that a strong password erased
 * again is refused as not meeting the rules.
 */
package com.gardelia.korek.registration

import backend.Backend
import com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileFragment
import com.gardelia.korek.registration.fragments.createPassword.CreatePasswordFragment
import host.PhoneHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreatePasswordTest {
    @Test
    fun weakOrUnmatchedPasswordIsRefusedAndAStrongOneGoesOn() {
        val host = PhoneHost()
        try {
            host.launch()
            host.tap("primaryButton") // the welcome page: sign up
            host.type("phoneInput", "07501000001")
            host.tap("continueButton")
            host.await("pinField")
            // The code is read from the backend's record of what it sent to the number.
            host.type("pinField", Backend.operator.pinOf("07501000001")!!)
            // Both fields get the same text, so only the rules can refuse it: abcd1234 has no
            // capital and no symbol.
            host.type("addressEditText", "abcd1234")
            host.type("passwordInput", "abcd1234")
            host.tap("submit")
            assertTrue(host.show(null), host.until { host.find("The password does not meet the rules") != null })
            host.type("addressEditText", "Abcd1234!")
            // Each value passes the rules on its own, and they differ only in the last character,
            // so the mismatch message is the one expected.
            host.type("passwordInput", "Abcd1234?")
            host.tap("submit")
            assertTrue(host.show(null), host.until { host.find("Passwords do not match") != null })
            assertTrue(host.fragments().any { it is CreatePasswordFragment })
            // Only passwordInput is retyped; addressEditText still holds Abcd1234!, so the pair
            // now matches.
            host.type("passwordInput", "Abcd1234!")
            host.tap("submit")
            assertTrue(host.show(null), host.until { host.fragments().any { it is CompleteProfileFragment } })
        } finally {
            host.close()
        }
    }

    @Test
    fun aStrongPasswordClearedAgainIsRefused() {
        val host = PhoneHost()
        try {
            host.launch()
            host.tap("primaryButton") // the welcome page: sign up
            host.type("phoneInput", "07501000001")
            host.tap("continueButton")
            host.await("pinField")
            host.type("pinField", Backend.operator.pinOf("07501000001")!!)
            host.type("addressEditText", "Abcd1234!")
            host.type("addressEditText", "")   // the strong password typed, then erased
            // With both fields empty at submit, the two values are equal, so the refusal checked
            // below has to come from the rules and not from the match check.
            host.type("passwordInput", "")
            host.tap("submit")
            assertTrue(host.show(null), host.until { host.find("The password does not meet the rules") != null })
            assertTrue(host.fragments().any { it is CreatePasswordFragment })
        } finally {
            host.close()
        }
    }
}
