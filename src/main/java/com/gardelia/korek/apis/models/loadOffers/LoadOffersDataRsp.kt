/*
 * Carries the offers response with categories, plans, status, balance and payment fees; the lists
 * default to empty, while statusCode and balance must be passed explicitly.
 */
package com.gardelia.korek.apis.models.loadOffers

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.esim.payment_method.PaymentMethodFees

data class LoadOffersDataRsp(
	val offerCategories: List<OfferCategory>? = emptyList(),
	val offerPlans: List<OfferPlan>? = emptyList(),
	val statusCode: StatusCode?,
	val balance: String?,
	val paymentMethodsFees: List<PaymentMethodFees>? = emptyList(),
	val cache: Int? = null
)
