/*
 * Request to pay a pending eSIM application by wallet, holding the application id and amount, both
 * defaulting to null.
 */
package com.gardelia.korek.apis.models.esim.nasswallet

data class ESimPayNassWalletReq (
    val idPendingEsimApplication: String? = null,
    val amount: Int? = null
)
