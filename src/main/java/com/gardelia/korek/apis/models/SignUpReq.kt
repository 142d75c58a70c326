/*
 * Request body for sign-up, carrying only the msisdn as a mutable field.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep

@Keep
data class SignUpReq(
    var msisdn: String
)
