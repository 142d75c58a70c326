/*
 * Covers two flows from account management. Logging out of this device must finish the main
 * activity and end on the welcome page. The switch-account sheet's add button must open
 * registration in the mode for signing in an existing line.
 */
package com.gardelia.korek.shell

import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.registration.RegistrationActivity
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import com.gardelia.korek.registration.until
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account management, opened from the profile at the side menu's top. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * Same taps as openAccount in the profile package, plus a 1.5-second settle before the next
     * tap.
     */
    private fun PhoneHost.openProfile() {
        tap("menuBtn")
        tap("profileInfo")
        settle(1500)
    }

    @Test
    fun logOutOfThisDeviceFromTheProfileGoesBackToRegistration() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // Held to check afterwards that this very activity is finishing or destroyed.
            val main = host.top!!
            host.openProfile()
            // tap returns a Boolean, asserted so that a missing view fails at this step.
            assertTrue(host.show(null), host.tap("textLogout"))
            assertTrue(host.show(null), host.tap("logout"))
            host.settle(2000)
            // Either state is accepted, because a finishing activity may not yet be destroyed
            // after the settle.
            assertTrue(host.show(null), main.isFinishing || main.isDestroyed)
            assertTrue(host.show(null), host.top !is MainActivity)
            // The line above would pass on any other screen, so until waits for the welcome page
            // itself.
            assertTrue(host.show(null), host.until { host.top is WelcomeActivity })
        } finally {
            host.close()
        }
    }

    @Test
    fun switchAccountSheetAddsAnAccountThroughSignIn() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.openProfile()
            assertTrue(host.show(null), host.tap("textSwitchAccount"))
            assertTrue(host.show(null), host.tap("add"))
            host.settle(1000)
            val top = host.top
            assertTrue(host.show(null), top is RegistrationActivity)
            // getIntExtra falls back to 0 when the extra is absent, so the intent must actually
            // carry Tag_MODE set to 2.
            assertEquals(2, top!!.intent.getIntExtra("Tag_MODE", 0)) // signing in an existing line
        } finally {
            host.close()
        }
    }
}
