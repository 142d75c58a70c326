/*
 * Holds an amount and an mpin, both nullable strings, with value equality from the data class.
 */
package com.gardelia.korek.apis.models

data class RechargePostpaidWalletReq(
        val amount: String?,
        val mpin: String?
)
