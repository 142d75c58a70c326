/*
 * Carries receiverMsisdn, which is null unless given, and an amount that must be passed but may be
 * null.
 */
package com.gardelia.korek.apis.models.nasswallet

data class WalletUrlReq(
    val receiverMsisdn: String? = null,
    val amount: String?
)
