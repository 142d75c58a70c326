/*
 * Builds and posts a high-priority notification whose tap opens RoutingActivity with the push
 * fields passed as extras. The extras go into an immutable PendingIntent, and a builder is set up
 * with the app icon. On Android O and later the channel is registered first. The remote image is
 * then fetched synchronously through Glide to replace the large icon before notify is called.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.gardelia.korek.R
import com.gardelia.korek.RoutingActivity

fun NotificationManager.showImageNotification(
    nid: String?,
    body: String?,
    title: String?,
    tag: String?,
    reference: String?,
    image: String?, applicationContext: Context
) {
    // Serves as both the PendingIntent request code and the notification id. Each new call
    // therefore replaces the notification already shown, and with FLAG_UPDATE_CURRENT it
    // overwrites the earlier extras.
    val requestCode = 123423254
    val intent = Intent(applicationContext, RoutingActivity::class.java)
    intent.putExtra("tag", tag)
    intent.putExtra("reference", reference)
    intent.putExtra("nid", nid)
    intent.putExtra("image", image)
    intent.putExtra("title", title)
    intent.putExtra("body", body)
    val pendingIntent = PendingIntent.getActivity(
        applicationContext,
        requestCode,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val defaultIcon = BitmapFactory.decodeResource(applicationContext.resources, R.drawable.icon)
    val channelId = "ADMIN_CHANNEL_ID"

    val builder = NotificationCompat.Builder(applicationContext, channelId)
        .setSmallIcon(R.drawable.icon)
        .setChannelId(channelId)
        .setContentTitle(title)
        .setContentText(body)
        .setContentIntent(pendingIntent)
        .setLargeIcon(defaultIcon)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setAutoCancel(true)
    // Channels only exist from API 26, and registering an existing channel ID again does not reset
    // the importance the user chose.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val name: CharSequence = "Important Notifications"
        val description = "Important Notifications for Unleash Your Mobile"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, name, importance)
        channel.description = description
        this.createNotificationChannel(channel)
    }
    try {
        // get() blocks the calling thread until the bitmap arrives or the load fails; any failure
        // leaves the default icon set above in place.
        val futureTarget = Glide.with(applicationContext)
            .asBitmap()
            .load(image).submit()
        try {
            builder.setLargeIcon(futureTarget.get())
        } finally {
            // Clears the request after its bitmap has been given to the builder, or after the load failed.
            Glide.with(applicationContext).clear(futureTarget)
        }
    } catch (e: Exception) {
        // keep the default large icon when the image can't be loaded
    }
    this.notify(requestCode, builder.build())
}
