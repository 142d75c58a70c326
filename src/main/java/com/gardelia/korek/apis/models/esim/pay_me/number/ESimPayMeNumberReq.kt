/*
 * Carries nullable msisdn, amount and idPendingEsimApplication values, none of which has a
 * default.
 */
package com.gardelia.korek.apis.models.esim.pay_me.number

data class ESimPayMeNumberReq(
    val msisdn: String?,
    val amount: Int?,
    val idPendingEsimApplication: String?
)
