/*
 * Holds five read-only nullable strings with no defaults, so each must be passed.
 */
package com.gardelia.korek.apis.models.buyNumber

data class BuyNumberReq(
        val contactNumber: String?,
        val customerName: String?,
        val idLocation: String?,
    val idNumber: String?,
    val msisdn: String?
)
