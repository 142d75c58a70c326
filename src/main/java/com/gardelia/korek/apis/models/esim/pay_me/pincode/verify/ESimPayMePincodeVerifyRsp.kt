/*
 * Holds a StatusCode, referenceId, qrCode and a Message list; all default to null except messages,
 * which defaults to an empty list.
 */
package com.gardelia.korek.apis.models.esim.pay_me.pincode.verify

import com.gardelia.korek.apis.models.Message
import com.gardelia.korek.apis.models.StatusCode

data class ESimPayMePincodeVerifyRsp(
    val statusCode: StatusCode? = null,
    val referenceId: String? = null,
    val qrCode: String? = null,
    val messages: List<Message>? = emptyList()
)
