/*
 * Turns incoming Firebase push messages into broadcasts inside this app's package. A message with
 * a data payload is read into a NotificationObject, and an empty body or title falls back to the
 * notification block. Four control tags (ssl_update, logout, force_update, close-webview) act and
 * return without showing anything. Every other message ends in sendNotificationBroadcast, which
 * sends it as JSON under NOTIFICATION_RECEIVED. New tokens are written into the preferences
 * returned by PrefsHelper.getPrefs.
 */
package com.gardelia.korek.firebase

import android.content.Intent
import android.support.v4.media.b_2
import android.util.Log
import androidx.core.content.edit
import com.gardelia.korek.apis.models.NotificationObject
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.context.DrawableUtils
import app.json.toJson
import app.linkedaccounts.AppState
import app.prefs.PrefsHelper
import app.prefs.PrefsMigration

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.wtf(
            "MyFirebaseMsgService", "Message Notification Body: ${remoteMessage.data}")

        // A message with at least one data key takes this branch; a message with only a
        // notification block goes to the else branch with an empty tag.
        if (remoteMessage.data.isNotEmpty()){
            var body: String? = remoteMessage.data["body"]

            // If the data body is missing or empty, the notification body is used, or an empty
            // string when there is none, so body is never null past this point. The title below
            // follows the same rule.
            if(body.isNullOrEmpty()){
                body = remoteMessage.notification?.body ?: ""
            }
            var nid: String? = remoteMessage.data["nid"]
            var reference: String? = remoteMessage.data["reference"]
            var tag: String? = remoteMessage.data["tag"]
            var img: String? = remoteMessage.data["image"]
            var title: String? = remoteMessage.data["title"]

            if (title.isNullOrEmpty()){
                title = remoteMessage.notification?.title ?: ""
            }
            var ssl: String? = remoteMessage.data["SSL"]

            var notification = NotificationObject(
                body,
                nid,
                reference,
                tag,
                img,
                title,
                ssl
            )
            // A tag that matches one of these cases returns early and never reaches
            // sendNotificationBroadcast; any other tag, or a null tag, falls through to the
            // broadcast below.
            if (notification.tag != null){
                when (notification.tag) {
                    "ssl_update" -> {
                        notification.ssl?.let {
                            // An empty SSL value is skipped, so an ssl_update message without one
                            // changes nothing and still returns without a broadcast.
                            if (it.isNotEmpty()) b_2.x(PrefsMigration.prefs, "com.gardelia.korek.pref_default_certificate_pinner", it)
                        }
                        return
                    }
                    "logout" -> {
                        PrefsMigration.prefs.edit().clear().apply()
                        // The flow step is written after the clear, so it is the one value this
                        // path leaves behind. Writing it before the clear would wipe it as well.
                        PrefsHelper.putString(PrefsMigration.prefs, "com.gardelia.korek.app_flow_step", AppState.NONE.name)
                        DrawableUtils.getAppContext().sendBroadcast(Intent("com.gardelia.korek.ENCRYPTION_ERROR").setPackage(packageName))
                        return
                    }
                    "force_update" -> {
                        var intent = Intent()
                        intent.action = "ACTION_UPDATE_AVAILABLE"
                        intent.setPackage(packageName)
                        // The update link is carried in the message's reference field.
                        intent.putExtra("UPDATE_LINK", notification.reference);
                        sendBroadcast(intent);
                        return
                    }
                    "close-webview" -> {
                        var intent = Intent()
                        intent.action = "ACTION_CLOSE_WEBVIEW"
                        intent.setPackage(packageName)
                        sendBroadcast(intent);
                        return
                    }
                }
            }
            // The image from the data payload takes priority; the notification block's image URL
            // is used only when the data has none.
            sendNotificationBroadcast(
                notification.body,
                notification.title,
                notification.tag,
                notification.reference,
                notification.nid,
                notification.image ?: remoteMessage.notification?.imageUrl?.toString()
            )
        } else{
            val body: String? = remoteMessage.notification?.body
            val title: String? = remoteMessage.notification?.title

            sendNotificationBroadcast(
                body,
                title,
                "",
                null,
                null,
                remoteMessage.notification?.imageUrl?.toString()
            )
        }
    }

    /**
     * Builds a new NotificationObject with ssl always null, so a certificate value is never
     * included in this broadcast. setPackage limits delivery to receivers in this app.
     */
    fun sendNotificationBroadcast(body: String?, title: String?, tag: String?, reference: String?, nid: String?, image: String? ){
        var notificationObj=NotificationObject(
            body = body,
            nid = nid,
            reference = reference,
            tag = tag,
            image = image,
            title = title,
            ssl = null
        )

        val intent = Intent()
        intent.action = "NOTIFICATION_RECEIVED"
        intent.setPackage(packageName)
        intent.putExtra("ARG_NOTIFICATION", notificationObj.toJson())
        sendBroadcast(intent)
    }

    /**
     * The KTX edit block applies the change asynchronously by default.
     */
    override fun onNewToken(token: String) {
        PrefsHelper.getPrefs(DrawableUtils.getAppContext()).edit {
            putString("com.gardelia.korek.pref_user_push_key", token)
        }
    }
}
