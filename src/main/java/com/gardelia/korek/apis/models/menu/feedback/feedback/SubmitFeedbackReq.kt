/*
 * Request body with an optional title and description, where files defaults to an empty list
 * rather than null.
 */
package com.gardelia.korek.apis.models.menu.feedback.feedback

data class SubmitFeedbackReq(
    val title: String? = null,
    val description: String? = null,
    val files: List<String>? = emptyList(),
) {

}
