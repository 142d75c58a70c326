package com.gardelia.korek.apis.models

import androidx.annotation.Keep

/**
 * balance is the sender's balance after the transfer.
 */
@Keep
data class CreditTransferResp(
        var statusCode: StatusCode?,
        var balance: String? = null
)
