/*
 * Pairs a path with a link, both optional and null when omitted.
 */
package com.gardelia.korek.apis.models.file.upload_feedback_attachment

data class UploadedFileItem(
    val path: String? = null,
    val link: String? = null
)
