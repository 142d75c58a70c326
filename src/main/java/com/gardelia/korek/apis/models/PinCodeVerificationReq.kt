/*
 * Pairs an msisdn with a pincode, both required, non-null and mutable.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class PinCodeVerificationReq (
    var msisdn :String,
    var pincode :String

)
