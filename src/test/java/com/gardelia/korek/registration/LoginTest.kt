/*
 * Registers a line and signs out to the login page. A wrong password must show the credentials
 * error while the login page stays, and the right one must then open a new main activity.
 */
package com.gardelia.korek.registration

import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.registration.fragments.loginFragment.LoginFragment
import host.PhoneHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun wrongPasswordIsRefusedAndTheRightOneOpensMain() {
        val host = PhoneHost()
        try {
            host.launch()
            // Kept so the final check can tell the post-login main page from the one registration
            // opened.
            val first = host.register("07501000001", "Abcd1234!")
            host.signOutToLogin()
            assertTrue(host.show(null), host.until { host.fragments().any { it is LoginFragment } })
            host.logIn("07501000001", "Wrong1234!")
            assertTrue(host.show(null), host.until { host.find("Wrong username or password") != null })
            // Checked straight after the error appears, with no wait, so the refusal must not have
            // left the login page.
            assertTrue(host.fragments().any { it is LoginFragment })
            host.logIn("07501000001", "Abcd1234!")
            assertTrue(host.show(null), host.until { host.top is MainActivity && host.top !== first })
        } finally {
            host.close()
        }
    }
}
