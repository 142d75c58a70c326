package com.gardelia.korek.firebase.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/** Receives the alarm [SnoozeReceiver] sets one minute after a snooze; the alarm carries no payload. */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("AlarmReceiver", "snooze alarm for ${context.packageName}")
    }
}
