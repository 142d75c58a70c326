/*
 * Posts two notifications in a row through the helper and reads them back through the notification
 * manager's shadow. Only the second may remain, titled from its third argument. Tapping it must
 * open RoutingActivity with the id, tag and reference passed in as extras.
 */
package com.gardelia.korek.push

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.notification.showImageNotification
import com.gardelia.korek.RoutingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = app.getSystemService(NotificationManager::class.java)!!

    @Test
    fun aNewNotificationReplacesTheLastOne() {
        manager.showImageNotification("n1", "First body", "First", "deeplink", "gardelia://app?idTab=3&idSection=12", null, app)
        manager.showImageNotification("n2", "Second body", "Second", "external", "https://example.invalid", null, app)
        // single() throws unless exactly one notification is posted, so this fails if the first
        // call left its notification beside the second.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Second", shown.extras.getString("android.title"))
        // savedIntent is the Intent the content PendingIntent was built from, so its component and
        // extras are read without firing it.
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(RoutingActivity::class.java.name, open.component?.className)
        assertEquals(listOf("n2", "external", "https://example.invalid"),
            listOf(open.getStringExtra("nid"), open.getStringExtra("tag"), open.getStringExtra("reference")))

        // It offers no action of its own (no snooze).
        assertTrue(shown.actions.isNullOrEmpty())
    }

}
