/*
 * Holds one payment method's ids, its name and whether a disclaimer should be shown for it.
 */
package com.gardelia.korek.apis.models.esim.payment_method

data class PaymentMethodFees(
    val idPaymentMethod: Int? = 0,
    val idMapping: Int? = 0,
    val methodName: String? = null,
    val showDisclaimer: Boolean = false,
)
