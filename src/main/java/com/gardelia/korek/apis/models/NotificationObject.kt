/*
 * Notification payload made of nullable strings, with redirectionType turning the tag into a
 * number.
 */
package com.gardelia.korek.apis.models

data class NotificationObject(
    val body: String?,
    val nid: String?,
    val reference: String?,
    val tag: String?,
    val image: String?,
    val title: String?,
    val ssl: String?
) {
    /**
     * Recomputed on every read: "deeplink" gives 1, "external" gives 2, and any other tag or null
     * gives 0.
     */
    val redirectionType: Int
        get() = if (tag == "deeplink") 1 else if (tag == "external") 2 else 0
}
