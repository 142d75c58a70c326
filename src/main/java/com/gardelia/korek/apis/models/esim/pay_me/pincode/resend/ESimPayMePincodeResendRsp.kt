/*
 * Holds a nullable StatusCode and nextResendDuration; nextResendDuration is 0 unless the
 * constructor is given a value.
 */
package com.gardelia.korek.apis.models.esim.pay_me.pincode.resend

import com.gardelia.korek.apis.models.StatusCode

data class ESimPayMePincodeResendRsp(
    val statusCode: StatusCode? = null,
    val nextResendDuration: Int? = 0,
)
