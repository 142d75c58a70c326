/*
 * Runs the whole sign-up helper for a new number and checks that it ends on the main page.
 */
package com.gardelia.korek.registration

import com.gardelia.korek.mainPage.MainActivity
import host.PhoneHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Test
    fun newNumberSignsUpWithSmsCodeAndPasswordIntoMain() {
        val host = PhoneHost()
        try {
            host.launch()
            // skipProfile = true passes over the complete-profile page, and the returned activity
            // is the one on top at the end.
            val top = host.signUp("07501000002", skipProfile = true)
            assertTrue("top is $top", top is MainActivity)
        } finally {
            host.close()
        }
    }
}
