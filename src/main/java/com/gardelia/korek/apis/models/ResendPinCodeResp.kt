/*
 * Pairs a non-null Int nextResendDuration with a nullable StatusCode, and both are mutable.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class ResendPinCodeResp(
    var nextResendDuration: Int,
    var statusCode: StatusCode?
)
