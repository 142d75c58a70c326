/*
 * Wraps one nullable status code, which defaults to null when absent.
 */
package com.gardelia.korek.apis.models.announcements.hide

import com.gardelia.korek.apis.models.StatusCode

data class HideAnnouncementsRsp(
    val statusCode: StatusCode? = null
)
