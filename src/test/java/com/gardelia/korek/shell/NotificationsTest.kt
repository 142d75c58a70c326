/*
 * Opens the list from the toolbar bell after sign-up and waits for the line's welcome note to be
 * listed. It then taps the note and checks two things: NotificationInfoDialog shows its body, and
 * the backend marks the note read.
 */
package com.gardelia.korek.shell

import backend.Backend
import com.gardelia.korek.dialogs.NotificationInfoDialog
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationFragment
import com.gardelia.korek.registration.until
import host.PhoneHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @Test
    fun theBellListsTheLinesNotificationsAndOpeningOneShowsItAndMarksItRead() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000001")
            host.tap("notificationButton")
            // The new line's welcome note, synced from the server into the list.
            assertTrue(host.show(null), host.until { host.texts().any { "Welcome to Gardelia" in it.second } })
            assertTrue(host.fragments().any { it is NotificationFragment })
            assertTrue(host.tap("Welcome to Gardelia"))
            assertTrue(host.show(null), host.until { host.fragments().any { it is NotificationInfoDialog } })
            assertNotNull(host.show(null), host.find("Your account is ready, Aram."))
            // single() requires the line to hold exactly one note on the backend; read is set
            // after the dialog opens, hence until.
            assertTrue(host.until { Backend.operator.notesOf("07501000001").single().read })
        } finally {
            host.close()
        }
    }
}
