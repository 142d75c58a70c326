/*
 * Checks that tapping a home news item that has no link opens NewsDetailsFragment, with the item's
 * title in the newsTitle view.
 */
package com.gardelia.korek.shell

import android.widget.TextView
import com.gardelia.korek.mainPage.fragments.homePage.NewsDetailsFragment
import com.gardelia.korek.registration.until
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsStoryTest {
    @Test
    fun aNewsItemWithoutALinkOpensItsStory() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            // Position 6 brings the news section onto the screen.
            host.scroll("allOffersRv", 6)
            assertTrue(host.show(null), host.tap("New 5G sites"))
            assertTrue(host.show(null), host.until { host.fragments().any { it is NewsDetailsFragment } })
            // find accepts a view id as well as text; here it returns the title view by id.
            assertEquals("New 5G sites", (host.find("newsTitle") as TextView).text.toString())
        } finally {
            host.close()
        }
    }
}
