/*
 * Bundles a description, responseCode, transactionId and a StatusCode, and any of them may be
 * null.
 */
package com.gardelia.korek.apis.models

data class RechargePostpaidWalletRsp(
        val description: String?,
        val responseCode: String?,
        val statusCode: StatusCode?,
        val transactionId: String?
)
