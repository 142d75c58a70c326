/*
 * Reply to a balance payment, holding status, reference id, QR code text, messages, amount and
 * eSIM text.
 */
package com.gardelia.korek.apis.models.esim.pay_balance

import com.gardelia.korek.apis.models.Message
import com.gardelia.korek.apis.models.StatusCode

/**
 * Only amount defaults to 0; every other field defaults to null, so an unset messages list stays
 * null rather than empty.
 */
data class PayWithBalanceRsp(
    val statusCode: StatusCode? = null,
    val referenceId: String? = null,
    val qrCode: String? = null,
    val messages: List<Message>? = null,
    val amount: Int?=0,
    val esim: String? = null,

)
