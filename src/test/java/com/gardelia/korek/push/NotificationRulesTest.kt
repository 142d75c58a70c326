package com.gardelia.korek.push

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.notification.showImageNotification
import com.gardelia.korek.RoutingActivity
import com.gardelia.korek.firebase.receiver.AlarmReceiver
import com.gardelia.korek.firebase.receiver.SnoozeReceiver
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
    fun aNewNotificationReplacesTheLastOneAndSnoozeClearsItForAMinute() {
        manager.showImageNotification("n1", "First body", "First", "deeplink", "gardelia://app?idTab=3&idSection=12", null, app)
        manager.showImageNotification("n2", "Second body", "Second", "external", "https://example.invalid", null, app)
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Second", shown.extras.getString("android.title"))
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(RoutingActivity::class.java.name, open.component?.className)
        assertEquals(listOf("n2", "external", "https://example.invalid"),
            listOf(open.getStringExtra("nid"), open.getStringExtra("tag"), open.getStringExtra("reference")))

        // Its snooze action is a broadcast to the manifest's SnoozeReceiver, delivered as the system would.
        val snooze = shadowOf(shown.actions.single().actionIntent).savedIntent
        assertEquals(SnoozeReceiver::class.java.name, snooze.component?.className)
        SnoozeReceiver().onReceive(app, snooze)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)!!).peekNextScheduledAlarm()!!
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
    }

}
