/*
 * Holds the result of a scratch card payment: a status code, a reference id, a QR code string and
 * any messages, all nullable.
 */
package com.gardelia.korek.apis.models.esim.scratch_card

import com.gardelia.korek.apis.models.Message
import com.gardelia.korek.apis.models.StatusCode

data class ESimPayScratchCardRsp (
    val statusCode: StatusCode? = null,
    val referenceId:String? = null,
    val qrCode:String? = null,
    val messages: List<Message>? = emptyList()

)
