/*
 * Checks that the first launch lands on the welcome page and that continuing as a guest reaches
 * the main page without signing up.
 */
package com.gardelia.korek.registration

import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import host.PhoneHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    @Test
    fun aNewUserSkipsLoginOnTheWelcomePageAsAGuest() {
        val host = PhoneHost()
        try {
            // launch returns the activity on top after starting, and with no signed-up line it
            // must be the welcome page.
            assertTrue(host.show(null), host.launch() is WelcomeActivity)
            // The guest button is found by its visible text, not by an id.
            host.tap("Continue as a guest")
            assertTrue(host.show(null), host.until { host.top is MainActivity })
        } finally {
            host.close()
        }
    }
}
