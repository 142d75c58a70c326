package notification

import com.gardelia.korek.data.database.NotificationEntity

/**
 * Notifications shown on the notification page.
 */
data class NotificationPageData(val notifications: List<NotificationEntity>?)
