/*
 * Holds the pending eSIM application id used to ask for a wallet payment's status; the id has no
 * default, so callers must pass it, though it may be null.
 */
package com.gardelia.korek.apis.models.esim.nasswallet.check

data class ESimCheckNassWalletStatusReq (
    val idPendingEsimApplication: String?
)
