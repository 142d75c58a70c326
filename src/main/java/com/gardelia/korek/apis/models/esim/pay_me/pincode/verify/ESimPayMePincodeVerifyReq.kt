/*
 * Carries nullable msisdn, pincode and idPendingEsimApplication values; none has a default, so all
 * three must be passed.
 */
package com.gardelia.korek.apis.models.esim.pay_me.pincode.verify

data class ESimPayMePincodeVerifyReq(
    val msisdn: String?,
    val pincode: String?,
    val idPendingEsimApplication: String?
)
