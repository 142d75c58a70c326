/*
 * A key with a list of string values, listed in NotificationReq.filterBy.
 */
package com.gardelia.korek.apis.models.notifications

data class FilterBy(
    val key: String,
    val value: List<String>
)
