/*
 * Groups nullable announcement entries with a hide-all flag and a check type, which default to
 * false and 0.
 */
package com.gardelia.korek.apis.models.announcements

import com.gardelia.korek.apis.models.main.initializationresponse.Announcement

data class AnnouncementsModel(
    val list: List<Announcement>? = null,
    val hideAll: Boolean? = false,
    val checkType: Int? = 0
)
