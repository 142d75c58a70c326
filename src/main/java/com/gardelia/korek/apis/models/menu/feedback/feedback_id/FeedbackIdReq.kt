/*
 * Request carrying an optional id, which defaults to null when omitted.
 */
package com.gardelia.korek.apis.models.menu.feedback.feedback_id

data class FeedbackIdReq(
    val id: String? = null
)
