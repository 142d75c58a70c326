/*
 * Wraps offer categories; the nullable list defaults to empty, not null.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

import com.gardelia.korek.apis.models.loadOffers.OfferCategory

data class MainLoadData(
    val offerCategories: List<OfferCategory>? = emptyList(),
)
