/*
 * Models an announcement whose fields are all optional; media default to an empty list, not null.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

data class Announcement(
        val id: String? = null,
        val title: String? = null,
        val content: String? = null,
        val medias: List<Media>? = listOf()
)
