/*
 * Holds statusCode, idUser and nextResendDuration; only nextResendDuration has a default, which is
 * 0.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class ForgetPasswordPincodeResp(

        var statusCode: StatusCode?,
        var idUser: String?,
        var nextResendDuration: Int? = 0
)
