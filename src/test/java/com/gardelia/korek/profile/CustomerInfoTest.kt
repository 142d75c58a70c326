/*
 * Fills in the customer's details on the second page of the my-number flow and saves twice. Saving
 * without an ID must leave navigation on MyNumberFragment; saving with one must reach
 * summaryFragment showing the name, the number and the city. The choose helper picks a dropdown
 * row by its caption.
 */
package com.gardelia.korek.profile

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.gardelia.korek.R
import com.gardelia.korek.feedback.CarePages
import com.gardelia.korek.mainPage.MainActivity
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerInfoTest {
    /** A dropdown opens its list from its clickable row; the row of [caption] is then chosen. */
    private fun PhoneHost.choose(dropDown: String, caption: String) {
        // find(...)!! fails the test at once if the dropdown is not on screen.
        find(dropDown)!!.findViewById<View>(R.id.clickableContainer)!!.performClick()
        // Lets the opened list lay out its rows before the caption is tapped.
        settle()
        tap(caption)
    }

    @Test
    fun aMissingIdIsRefusedThenTheCustomerGoesOnToTheSummary() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            CarePages.open(host, 10) // my number; its second page holds the customer's details
            (host.await("viewPager") as ViewPager2).currentItem = 1
            host.settle(1000)
            host.type("firstInput", "Shilan Omar")
            host.type("lastName", "07501234567")
            host.choose("cityDropDown", "Duhok")
            host.choose("areaDropDown", "Duhok North")
            host.tap("saveBtn") // the ID is missing
            val nav = (host.top as MainActivity).navController
            assertEquals(R.id.MyNumberFragment, nav.currentDestination?.id)
            host.type("nameInput", "123456")
            // 1.1 seconds pass between the two saves.
            host.settle(1100)
            host.tap("saveBtn")
            assertEquals(host.show(null), R.id.summaryFragment, nav.currentDestination?.id)
            assertNotNull(host.find("Shilan Omar"))
            assertNotNull(host.find("07501234567"))
            assertNotNull(host.find("Duhok"))
        } finally {
            host.close()
        }
    }
}
