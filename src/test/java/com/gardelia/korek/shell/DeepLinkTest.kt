/*
 * Checks that an intent arriving after sign-in reaches its page. Link data lands on MainActivity
 * with AddBalanceFragment, and notification extras open NotificationInfoDialog with the note's
 * body. Each test reuses one host, so the session made by register carries into the later launch.
 */
package com.gardelia.korek.shell

import android.net.Uri
import backend.Backend
import com.gardelia.korek.dialogs.NotificationInfoDialog
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceFragment
import com.gardelia.korek.registration.register
import com.gardelia.korek.registration.until
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @Test
    fun aLinkOpensItsPageOnceSignedIn() {
        val host = PhoneHost()
        try {
            host.launch()
            // Registers with a password so that the later launch starts signed in and can reach
            // the main page.
            host.register("07501000002", "Abcd1234!")
            // The add-balance page, opened from a link outside the app.
            host.launch { it.data = Uri.parse("gardelia://open?idTab=1&idSection=9") }
            // until retries the check while the phone settles. The page appears only after the
            // launch is routed, and both the activity and the fragment must be present.
            assertTrue(host.show(null), host.until { host.top is MainActivity && host.fragments().any { it is AddBalanceFragment } })
        } finally {
            host.close()
        }
    }

    @Test
    fun aTappedNotificationShowsItOnTheMainPageAndIsMarkedRead() {
        val host = PhoneHost()
        try {
            host.launch()
            host.register("07501000002", "Abcd1234!")
            // single() requires the newly registered line to hold exactly one note on the backend;
            // a second note would fail here.
            val note = Backend.operator.notesOf("07501000002").single()
            // The extras mirror a tapped push: nid names the note that the app later reports read.
            host.launch { it.putExtra("nid", note.id); it.putExtra("title", note.title); it.putExtra("body", note.body) }
            assertTrue(host.show(null), host.until { host.top is MainActivity && host.fragments().any { it is NotificationInfoDialog } })
            assertNotNull(host.show(null), host.find(note.body))
            // The read flag changes on the backend after the dialog shows, so it is polled too.
            assertTrue(host.until { Backend.operator.notesOf("07501000002").single().read })
        } finally {
            host.close()
        }
    }
}
