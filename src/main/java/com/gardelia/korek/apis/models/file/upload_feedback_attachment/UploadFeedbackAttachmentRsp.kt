/*
 * Feedback attachment upload response holding the stored file name and a status, both nullable.
 */
package com.gardelia.korek.apis.models.file.upload_feedback_attachment

import androidx.annotation.Keep
import com.gardelia.korek.apis.models.StatusCode

@Keep
data class UploadFeedbackAttachmentRsp(
    val fileName: String?,
    val statusCode: StatusCode?)
