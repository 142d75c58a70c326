/*
 * One key paired with one string value, listed in NotificationReq.orderBy.
 */
package com.gardelia.korek.apis.models.notifications

data class OrderBy(
    val key: String,
    val value: String
)
