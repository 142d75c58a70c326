/*
 * Holds the submit result and reports whether a chosen payment fee needs a disclaimer.
 */
package com.gardelia.korek.apis.models.esim.submit

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees

data class ESimSubmitRsp(
    val statusCode: StatusCode? = null,
    val idPendingEsimApplication: String? = null,
    val paymentMethodsFees: List<PaymentMethodFees>? = emptyList(),
    val disclaimerMessage: String? = null
) {
    fun showDisclaimer(id: Int): Boolean {
        // Returns false when the fee list is null or no entry has a matching idMapping; the first
        // match wins.
        return paymentMethodsFees?.find { it.idMapping == id }?.showDisclaimer ?: false
    }
}
