/*
 * Response with a nullable notification list and status code; totalCount defaults to zero.
 */
package com.gardelia.korek.apis.models.notifications

import com.gardelia.korek.apis.models.StatusCode

data class NotificationRsp(
    val notifications: List<Notification?>? = null,
    val statusCode: StatusCode? = null,
    val totalCount: Int? = 0
)
