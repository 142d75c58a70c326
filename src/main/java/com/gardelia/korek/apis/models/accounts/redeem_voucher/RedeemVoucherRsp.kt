/*
 * Wraps one nullable status code, which defaults to null when absent.
 */
package com.gardelia.korek.apis.models.accounts.redeem_voucher

import com.gardelia.korek.apis.models.StatusCode

data class RedeemVoucherRsp(
    val statusCode: StatusCode? = null
)
