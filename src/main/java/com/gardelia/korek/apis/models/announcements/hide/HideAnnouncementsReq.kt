/*
 * Holds a nullable announcement id, enabled flag and check type.
 */
package com.gardelia.korek.apis.models.announcements.hide

data class HideAnnouncementsReq(
    val idAnnouncement: String? = null,
    val enabled: Boolean? = false,
    val checkType: Int? = null
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var catchAllStatusCode: Boolean = false
}
