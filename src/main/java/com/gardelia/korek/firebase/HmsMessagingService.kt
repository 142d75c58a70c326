/*
 * Receives Huawei push callbacks: incoming messages are ignored, and each new token is passed to
 * b_2.x with the user-push-key preference name.
 */
package com.gardelia.korek.firebase

import android.support.v4.media.b_2
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import app.prefs.PrefsMigration

class HmsMessagingService: HmsMessageService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {}

    override fun onNewToken(token: String) {
        b_2.x(PrefsMigration.prefs, "com.gardelia.korek.pref_user_push_key",token)
    }

}
