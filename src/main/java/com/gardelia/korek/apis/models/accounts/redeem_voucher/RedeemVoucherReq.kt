/*
 * Holds a single optional voucher number, which defaults to null.
 */
package com.gardelia.korek.apis.models.accounts.redeem_voucher

data class RedeemVoucherReq(

        val voucherNumber: String? = null
)
