/*
 * Signs up a line and checks that home greets the subscriber by name and shows the line's balance
 * with a thousands separator, while HomeFragment is the page shown.
 */
package com.gardelia.korek.shell

import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun homeGreetsTheSubscriberAndShowsTheLinesBalance() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // The name and the balance come from the stand-in's answer to main/initialization.
            assertNotNull(host.show(null), host.await("Hello Aram"))
            // find is enough here because the balance comes in the same answer as the greeting
            // already awaited.
            assertNotNull(host.show(null), host.find("12,500"))
            assertTrue(host.fragments().any { it is HomeFragment })
        } finally {
            host.close()
        }
    }
}
