/*
 * Holds a nullable StatusCode and nextResendDuration, which is 0 unless the constructor is given a
 * value.
 */
package com.gardelia.korek.apis.models.esim.pay_me.number

import com.gardelia.korek.apis.models.StatusCode

data class ESimPayMeNumberRsp(
    val statusCode: StatusCode? = null,
    val nextResendDuration: Int? = 0
)
