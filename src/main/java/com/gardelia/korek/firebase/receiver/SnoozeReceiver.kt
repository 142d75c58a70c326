/*
 * Handles a snooze action by scheduling an exact wake-up alarm one minute ahead that broadcasts to
 * AlarmReceiver. It then cancels every notification this app is currently showing.
 */
package com.gardelia.korek.firebase.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat

class SnoozeReceiver :
    BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // Elapsed realtime is paired with ELAPSED_REALTIME_WAKEUP, so the delay of 60 * 1000 =
        // 60000 ms is not affected by changes to the wall clock.
        val snoozeTime =
            SystemClock.elapsedRealtime() +
                (60 * 1000)
        val alarmIntent = Intent(context, AlarmReceiver::class.java)

        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
        // snoozing again replaces the pending alarm rather than adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        AlarmManagerCompat.setExactAndAllowWhileIdle(
            alarmManager,
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            snoozeTime,
            pendingIntent,
        )
        val notificationManager =
            ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        notificationManager.cancelAll()
    }
}
