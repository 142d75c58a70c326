/*
 * Sign-up reply with a uid, a resend wait duration and the call's status.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class SignUpResp(
    var uid: String,
    var nextResendDuration: Int,
    var statusCode: StatusCode
)
