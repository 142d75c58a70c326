/*
 * Changes the password through the edit-profile screen twice with fill: first with a wrong current
 * password, which must leave both the backend hash and the stored password untouched, then with
 * the right one. The backend line is compared against TextUtils2.sha256Salted of each password,
 * while the phone's prefs are compared against the password itself.
 */
package com.gardelia.korek.profile

import app.json.TextUtils2
import app.prefs.PrefsMigration
import backend.Backend
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    /**
     * Types the current password, then the new one into both passwordStrength and btnNewPassword,
     * waits 600 ms and submits.
     */
    private fun PhoneHost.fill(current: String, new: String) {
        type("btnCurrentPassword", current)
        type("passwordStrength", new)
        type("btnNewPassword", new)
        settle(600)
        tap("submitBtn")
    }

    @Test
    fun wrongCurrentPasswordIsRefusedThenTheRightOneSetsTheNewPassword() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.openAccount()
            host.tap("editProfile")
            host.tap("changePasswordTV")
            host.fill("Wrong1234!", "Newpass123!")
            assertNotNull(host.texts().toString(), host.find("The current password is wrong"))
            // Still the hash of Abcd1234!, the password that sign-up gives the line.
            assertEquals(TextUtils2.sha256Salted("Abcd1234!"), Backend.operator.lineOf("07501000001")!!.passwordHash)
            assertNotEquals("Newpass123!", PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_user_password_key", null))
            // buttonOK closes the refusal before the second try.
            host.tap("buttonOK")
            host.fill("Abcd1234!", "Newpass123!")
            assertEquals(TextUtils2.sha256Salted("Newpass123!"), Backend.operator.lineOf("07501000001")!!.passwordHash)
            // Only the hashes travel; the phone keeps the new password itself once it is accepted.
            assertEquals("Newpass123!", PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_user_password_key", null))
        } finally {
            host.close()
        }
    }
}
