/*
 * Bundles the data loaded for the eSIM flow: positions, prefixes, id document types, activation
 * HTML, payment method fees and a disclaimer message.
 */
package com.gardelia.korek.apis.models.esim.search.load_data

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees
import com.gardelia.korek.apis.models.loadNumberSection.Position
import com.gardelia.korek.apis.models.loadNumberSection.Prefix

data class ESimLoadDataRsp(
    val statusCode: StatusCode? = null,
    val positions: List<Position>? = emptyList(),
    val prefixes: List<Prefix>? = emptyList(),
    val esimIdTypes: List<ESimIdTypes>? = emptyList(),
    val esimActivationHtml: String? = null,
    val paymentMethodsFees: List<PaymentMethodFees> = emptyList(),
    val disclaimerMessage: String? = null
)
