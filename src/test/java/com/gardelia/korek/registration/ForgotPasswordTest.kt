/*
 * Resets a registered line's password through the login page's bottom link. The user gives the
 * number, the SMS code read from the backend and a new password twice. The login page then
 * returns, and the new password logs in.
 */
package com.gardelia.korek.registration

import backend.Backend
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.registration.fragments.loginFragment.LoginFragment
import host.PhoneHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @Test
    fun newPasswordSetWithTheSmsCodeLogsIn() {
        val host = PhoneHost()
        try {
            host.launch()
            val first = host.register("07501000001", "Abcd1234!")
            host.signOutToLogin()
            host.tap("bottomText")
            host.type("phoneInput", "07501000001")
            host.tap("continueButton")
            host.await("pinField")
            host.type("pinField", Backend.operator.pinOf("07501000001")!!)
            // The new password goes into passwordStrength and its repeat into btnNewPassword.
            host.type("passwordStrength", "Efgh5678!")
            host.type("btnNewPassword", "Efgh5678!")
            host.tap("submitBtn")
            assertTrue(host.show(null), host.until { host.fragments().any { it is LoginFragment } })
            host.logIn("07501000001", "Efgh5678!")
            // first is the main activity from registration; requiring a different one proves this
            // login opened a fresh main page.
            assertTrue(host.show(null), host.until { host.top is MainActivity && host.top !== first })
        } finally {
            host.close()
        }
    }
}
