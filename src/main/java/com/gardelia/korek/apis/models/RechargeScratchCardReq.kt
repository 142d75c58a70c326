/*
 * Pairs an msisdn with a voucherNumber, and either may be null.
 */
package com.gardelia.korek.apis.models

data class RechargeScratchCardReq(
        val msisdn: String?,
        val voucherNumber: String?
)
