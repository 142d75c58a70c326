/*
 * Response that carries only an optional status code, which is null by default.
 */
package com.gardelia.korek.apis.models.menu.feedback.feedback

import com.gardelia.korek.apis.models.StatusCode

data class SubmitFeedbackRsp(
    val statusCode: StatusCode? = null,
)
