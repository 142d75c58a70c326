/*
 * Reaches the menu page from home's quick shortcuts, opens one entry and checks
 * MenuDetailsFragment. Its title is bound to the entry's name, and its web view receives the
 * entry's HTML body. The body is read from Robolectric's WebView shadow, which records the last
 * loadDataWithBaseURL call.
 */
package com.gardelia.korek.shell

import com.gardelia.korek.mainPage.fragments.menuPage.MenuFragment
import com.gardelia.korek.mainPage.fragments.menuPage.menuDetails.MenuDetailsFragment
import com.gardelia.korek.registration.until
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuPageTest {
    @Test
    fun theMenuPageOpensItsOwnEntryInMenuDetails() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // Position 4 brings the quick shortcuts onto the screen.
            host.scroll("allOffersRv", 4)
            assertTrue(host.show(null), host.tap("Menu")) // the second quick shortcut, beside "Add balance"
            assertTrue(host.show(null), host.fragments().any { it is MenuFragment })
            assertTrue(host.show(null), host.tap("About Gardelia"))
            assertTrue(host.show(null), host.until { host.fragments().any { it is MenuDetailsFragment } })
            // single() fails if anything but exactly one details page is present.
            val details = host.fragments().filterIsInstance<MenuDetailsFragment>().single()
            // The title is filled only after the entry loads, so the test waits for it to be
            // non-empty before comparing.
            assertTrue(host.show(null), host.until { details.binding.title.text.isNotEmpty() })
            assertEquals("About Gardelia", details.binding.title.text.toString())
            // The page's body, as the stand-in keeps it under the entry's id.
            assertEquals("<p>Gardelia connects Kurdistan and Iraq with 4G and 5G.</p>",
                shadowOf(details.binding.webView).lastLoadDataWithBaseURL.data)
        } finally {
            host.close()
        }
    }
}
