/*
 * Turns the phone's notifications off before launch. It then checks that the main page requests
 * POST_NOTIFICATIONS after sign-up, and that allowing it is stored in the preferences as GRANTED's
 * value.
 */
package com.gardelia.korek.shell

import android.Manifest
import android.app.NotificationManager
import app.prefs.PrefsMigration
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import types.NotificationPermissionStatus

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    @Test
    fun theMainPageAsksOnceToAllowNotificationsAndKeepsTheAnswer() {
        val host = PhoneHost()
        try {
            // The phone's notifications for the app are off: the main page asks to allow them.
            shadowOf(host.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            host.launch()
            host.signUp("07501000001")
            val main = host.top!!
            // Robolectric's shadow keeps the activity's last permission request, which is compared
            // against a one-item list.
            val asked = shadowOf(main).lastRequestedPermission
            assertEquals(host.show(null), listOf(Manifest.permission.POST_NOTIFICATIONS), asked?.requestedPermissions?.toList())
            assertTrue(host.answerPermission(allow = true))
            // The 3 is only the default returned when nothing is stored; the test needs the stored
            // value to equal GRANTED's.
            assertEquals(NotificationPermissionStatus.GRANTED.value,
                PrefsMigration.prefs.getInt("com.gardelia.korek.pref_is_notification_permission_status", 3))
        } finally {
            host.close()
        }
    }
}
