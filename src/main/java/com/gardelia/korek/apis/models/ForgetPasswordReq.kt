/*
 * Every field defaults to null, so ForgetPasswordReq() needs no arguments and its var fields can
 * be set afterwards.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class ForgetPasswordReq(
        var username: String? = null,
        var countryCode: String? = null,
        var msisdn: String? = null,
        var userCode: String? = null
)
