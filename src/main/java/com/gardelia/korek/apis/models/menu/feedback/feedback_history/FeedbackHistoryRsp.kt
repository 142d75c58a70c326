/*
 * Response holding a status code and the list of feedback items returned for the history view.
 */
package com.gardelia.korek.apis.models.menu.feedback.feedback_history

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.menu.feedback.FeedbackItem

data class FeedbackHistoryRsp(
    val statusCode: StatusCode,
    val list: List<FeedbackItem>
)
