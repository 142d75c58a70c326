/*
 * A Robolectric test of the first launch: the app opens on the welcome page, and its primary
 * button leads to the registration activity showing the number entry page.
 */
package com.gardelia.korek

import com.gardelia.korek.registration.RegistrationActivity
import com.gardelia.korek.registration.fragments.enterNumberFragment.EnterNumberFragment
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import host.PhoneHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun newUserSignsUpFromTheWelcomePageOnTheNumberPage() {
        val host = PhoneHost()
        try {
            assertTrue("top is ${host.top}", host.launch() is WelcomeActivity)
            host.tap("primaryButton") // sign up
            val top = host.top
            assertTrue("top is $top", top is RegistrationActivity)
            assertTrue("fragments ${host.fragments()}", host.fragments().any { it is EnterNumberFragment })
        } finally {
            // This runs in finally, so the host is closed even when an assertion fails.
            host.close()
        }
    }
}
