/*
 * Holds a verification result: a nullable uid and statusCode, and a required nextResendDuration
 * string.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class PinCodeVerificationResp (
    var uid : String?,
    var nextResendDuration:String,
    var statusCode : StatusCode?
)
