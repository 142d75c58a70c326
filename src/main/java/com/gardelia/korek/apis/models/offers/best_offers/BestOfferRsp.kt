/*
 * Carries the best offers and a status code, both nullable, plus a cache value that defaults to
 * null when not supplied.
 */
package com.gardelia.korek.apis.models.offers.best_offers

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

data class BestOfferRsp(
    val bestOffersForYou: List<OfferModel>?,
    val statusCode: StatusCode?,
    val cache : Int? = null
)
