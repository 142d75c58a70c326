/*
 * Carries app offers as a list of OfferModel plus a status code, both non-null.
 */
package com.gardelia.korek.apis.models.offers.app_offers

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

data class AppOfferRsp(
    val appOffers: List<OfferModel>,
    val statusCode: StatusCode
)
