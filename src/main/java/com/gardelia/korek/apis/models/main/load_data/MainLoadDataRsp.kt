/*
 * Response model with an optional status code and an optional list of offer categories, both null
 * when not set.
 */
package com.gardelia.korek.apis.models.main.load_data

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.loadOffers.OfferCategory

data class MainLoadDataRsp(
    val statusCode: StatusCode? = null,
    val offerCategories: List<OfferCategory>? = null,
)
