/*
 * Pairs an msisdn with a pincode, and either may be null.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class ForgetPasswordPincodeVerifyReq(
        val msisdn: String?,
        val pincode: String?
)
