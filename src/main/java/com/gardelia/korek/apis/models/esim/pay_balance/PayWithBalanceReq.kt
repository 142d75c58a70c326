/*
 * Request to pay a pending eSIM application from balance; amount defaults to 0 and the id defaults
 * to null.
 */
package com.gardelia.korek.apis.models.esim.pay_balance

data class PayWithBalanceReq (
    val amount: Int?=0,
    val idPendingEsimApplication: String?=null,
)
