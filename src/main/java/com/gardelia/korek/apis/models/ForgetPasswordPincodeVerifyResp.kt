/*
 * Holds nullable statusCode, uid and nextResendDuration with no defaults, so each must be given.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class ForgetPasswordPincodeVerifyResp(

        var statusCode: StatusCode?,
        var uid: String?,
        var nextResendDuration:Int?
)
