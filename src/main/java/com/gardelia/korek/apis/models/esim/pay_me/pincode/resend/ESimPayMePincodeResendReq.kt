/*
 * Pairs a nullable msisdn with a nullable idPendingEsimApplication; neither has a default, so both
 * must be passed.
 */
package com.gardelia.korek.apis.models.esim.pay_me.pincode.resend

data class ESimPayMePincodeResendReq(
    val msisdn: String?,
    val idPendingEsimApplication: String?
)
