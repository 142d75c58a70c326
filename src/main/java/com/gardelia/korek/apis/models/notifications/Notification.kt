/*
 * One notification: id, date, title, body and read flag; image, redirection and tag may be null.
 */
package com.gardelia.korek.apis.models.notifications

data class Notification(
    val date: String,
    val idNotification: String,
    val messageBody: String,
    val messageTitle: String,
    val isRead: Boolean,
    val image: String?,
    val redirection: String?,
    val tag: String? = null
)
