/*
 * Image upload response with a nullable File and StatusCode; @Keep exempts it from code shrinking.
 */
package com.gardelia.korek.apis.models.file.upload_profile_picture

import androidx.annotation.Keep
import com.gardelia.korek.apis.models.File
import com.gardelia.korek.apis.models.StatusCode

@Keep
data class UploadImageRsp(
    val file: File?,
    val statusCode: StatusCode?)
