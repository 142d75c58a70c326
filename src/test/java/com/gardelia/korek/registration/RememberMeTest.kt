/*
 * Logs a registered line back in with remember-me ticked, then restarts the app and expects a new
 * main activity without passing through the login page.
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
class RememberMeTest {
    @Test
    fun aRememberedLoginSkipsTheLoginPageOnTheNextStart() {
        val host = PhoneHost()
        try {
            host.launch()
            host.register("07501000001", "Abcd1234!")
            host.signOutToLogin()
            assertTrue(host.show(null), host.until { host.fragments().any { it is LoginFragment } })
            // Ticked before the credentials are sent.
            host.tap("rememberMe")
            host.logIn("07501000001", "Abcd1234!")
            assertTrue(host.show(null), host.until { host.top is MainActivity })
            val main = host.top
            host.restart() // opened again: straight to the main page, no login page
            // A main activity other than the held one shows that the restart built a new one.
            assertTrue(host.show(null), host.until { host.top is MainActivity && host.top !== main })
        } finally {
            host.close()
        }
    }
}
