/*
 * Names a notification by its id together with an integer source.
 */
package com.gardelia.korek.apis.models

data class NotificationRead(
    val idNotification: String,
    val source: Int
)
