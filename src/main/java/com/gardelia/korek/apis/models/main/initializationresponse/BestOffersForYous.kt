/*
 * Wraps a list of offers with a total count; either may be null.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

data class BestOffersForYous(
        val list: List<OfferModel>?,
        val totalCount: Int?
)
