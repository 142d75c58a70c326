/*
 * Follows one push message down both of its paths. With the main activity resumed, the message
 * appears in the app and its redirect button opens the help sheet. Once that activity is paused,
 * the same message becomes a system notification whose tap goes through RoutingActivity. A token
 * handed to the messaging service must finally appear among the backend's push keys.
 */
package com.gardelia.korek.push

import android.app.NotificationManager
import androidx.test.platform.app.InstrumentationRegistry
import backend.Backend
import com.gardelia.korek.RoutingActivity
import com.gardelia.korek.firebase.MyFirebaseMessagingService
import com.gardelia.korek.mainPage.bottomsheet.help_and_support.HelpAndSupportBottomSheet
import host.PhoneHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    @Test
    fun pushIsShownInTheAppOrNotifiedAndItsLinkOpensTheRoutedScreen() {
        val host = PhoneHost()
        try {
            host.launch()
            // Kept so this exact activity can be paused later through instrumentation.
            val main = host.signUp("07501000001")!!
            val message = mapOf("nid" to "promo-7", "title" to "Help is a tap away", "body" to "Call or mail us from the app",
                "tag" to "deeplink", "reference" to "gardelia://app?idTab=3&idSection=12")
            val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
            // Called directly on a service built by Robolectric, before any push; the test's last
            // check looks for this value in the backend.
            service.onNewToken("gardelia-push-2")

            // With the app in front the message shows in it; its button follows the link.
            host.push(message)
            assertNotNull(host.show(null), host.find("Call or mail us from the app"))
            host.tap("redirect")
            assertTrue(host.show(null), host.fragments().any { it is HelpAndSupportBottomSheet })

            // With the app in the background it becomes a notification that opens the splash.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
            host.push(message)
            // Read from the shadow of the system notification manager rather than from the screen.
            val shown = shadowOf(host.app.getSystemService(NotificationManager::class.java)!!).allNotifications
            assertEquals("Help is a tap away", shown.single().extras.getString("android.title"))
            val tap = shadowOf(shown.single().contentIntent).savedIntent
            assertEquals(RoutingActivity::class.java.name, tap.component?.className)
            assertEquals("promo-7", tap.getStringExtra("nid"))
            // tapNotification reports whether a notification was tapped; the settle that follows
            // gives the splash time to make its backend calls.
            assertTrue(host.tapNotification())
            host.settle(2000)
            // The refreshed token goes with the calls the app makes from the splash on.
            assertTrue(Backend.operator.pushKeys.values.contains("gardelia-push-2"))
        } finally {
            host.close()
        }
    }
}
