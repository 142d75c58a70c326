/*
 * Logs out through the side menu and its confirmation. It checks that the main activity ends and
 * WelcomeActivity comes on top, and that it is still on top after home's delayed carousel scroll
 * would have fired.
 */
package com.gardelia.korek.shell

import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import com.gardelia.korek.registration.until
import host.PhoneHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SideMenuLogoutTest {
    @Test
    fun logOutFromTheSideMenuAfterConfirmingLeavesTheMainPage() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // Kept before logging out so that its finishing state can still be checked once it has
            // left the top.
            val main = host.top!!
            host.tap("menuBtn")
            assertTrue(host.show(null), host.tap("Log out"))
            assertTrue(host.show(null), host.tap("buttonOK"))
            host.settle(2000)
            // Either flag passes, since after the 2 s settle the activity may be finishing or
            // already destroyed.
            assertTrue(host.show(null), main.isFinishing || main.isDestroyed)
            assertTrue(host.show(null), host.top !is MainActivity)
            assertTrue(host.show(null), host.until { host.top is WelcomeActivity })
            // 3.5 s is longer than the carousel's 3 s delay, so a timer left behind by home would
            // run inside this wait.
            host.settle(3500) // home's banner carousel scrolls 3 s after showing: the app lives on
            assertTrue(host.show(null), host.top is WelcomeActivity)
        } finally {
            host.close()
        }
    }
}
