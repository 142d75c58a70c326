package com.gardelia.korek.apis.models

import androidx.annotation.Keep

/**
 * Moves amount of the sender's balance to msisdn.
 */
@Keep
data class CreditTransferReq(
        var amount: String?,
        var msisdn: String?
)
