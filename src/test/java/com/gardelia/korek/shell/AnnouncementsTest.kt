/*
 * Seeds an announcement in the backend before launch, signs up, and expects the announcement's
 * text on screen. Ticking "don't show again" on the announcement's page must then record it as
 * hidden for that line.
 */
package com.gardelia.korek.shell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.registration.until
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnouncementsTest {
    @Test
    fun anAnnouncementShowsAtTheStartUntilTheLineHidesIt() {
        val host = PhoneHost()
        try {
            // Announced before launch and sign-up, so it already exists when the main page starts;
            // the returned id is what the hidden set must contain.
            val id = Backend.operator.announce("Weekend offer", "Twice the data on every bundle", "gardelia://open?idTab=5&idSection=6&idSubSection=2")
            host.launch()
            host.signUp("07501000001")
            assertNotNull(host.show(null), host.await("Twice the data on every bundle"))
            // "Don't show this again" on the announcement's page: the box, then its row sends the choice.
            val page = ((host.top as MainActivity).announcementDialog!!.binding.pagerView.getChildAt(0) as RecyclerView).getChildAt(0)!!
            // Both clicks go straight to views found in the first page of the pager's
            // RecyclerView, not through host.tap.
            page.findViewById<View>(R.id.checkbox)!!.performClick()
            page.findViewById<View>(R.id.checkboxContainer)!!.performClick()
            host.settle()
            // The hidden set must equal exactly this id, so no other announcement may be recorded
            // as hidden for the line.
            assertTrue(host.show(null), host.until { Backend.operator.hiddenAnnouncementsOf("07501000001") == setOf(id) })
        } finally {
            host.close()
        }
    }
}
