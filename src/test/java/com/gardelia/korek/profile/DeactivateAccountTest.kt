/*
 * Opens deactivation from the account page twice. Cancel must keep the line's password hash;
 * confirm must clear it and sign the phone out to WelcomeActivity.
 */
package com.gardelia.korek.profile

import app.json.TextUtils2
import backend.Backend
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import com.gardelia.korek.registration.until
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeactivateAccountTest {
    @Test
    fun cancellingKeepsTheAccountAndConfirmingDeactivatesIt() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000002")
            host.openAccount()
            host.tap("textDeactivate")
            host.tap("cancel")
            // Still the hash of Abcd1234!, the sign-up password, so cancel changed nothing.
            assertEquals(TextUtils2.sha256Salted("Abcd1234!"), Backend.operator.lineOf("07501000002")!!.passwordHash)
            // A 600 ms pause comes before the same entry is tapped again.
            host.settle(600)
            host.tap("textDeactivate")
            host.tap("redirect")
            // The line itself remains; only its password hash becomes null.
            assertNull(Backend.operator.lineOf("07501000002")!!.passwordHash)
            assertTrue(host.show(null), host.until { host.top is WelcomeActivity }) // signed out
        } finally {
            host.close()
        }
    }
}
