/*
 * Describes one eSIM history entry as an immutable value that holds display text, status and
 * payment ids, activation data and messages.
 */
package com.gardelia.korek.apis.models.esim.history

import com.gardelia.korek.apis.models.Message

/**
 * Both id fields default to 0 and messages to an empty list; every other field defaults to null,
 * and all are nullable.
 */
data class ESimInfo(
    val title: String? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val idStatus: Int? = 0,
    val idPaymentMethod: Int? = 0,
    val amount: Int? = null,
    val idPendingEsimApplication: String? = null,
    val referenceId: String? = null,
    val qrCode: String? = null,
    val messages: List<Message>? = emptyList(),
    val esimActivationHtml: String? = null,
    val msisdn: String? = null
) {
    /**
     * Prints every field, including the QR code and activation HTML in full.
     */
    override fun toString(): String =
        "ESimInfo(title=${title}, subtitle=${subtitle}, image=$image, idStatus=${idStatus}, " +
                "idPaymentMethod=${idPaymentMethod}, amount=${amount}, " +
                "idPendingEsimApplication=${idPendingEsimApplication}, referenceId=${referenceId}, qrCode=${qrCode}, " +
                "messages=${messages}, esimActivationHtml=${esimActivationHtml}, msisdn=${msisdn})"
}
