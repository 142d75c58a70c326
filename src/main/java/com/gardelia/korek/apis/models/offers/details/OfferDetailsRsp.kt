/*
 * Response model holding a list of OfferModel entries, a list of OfferPackages and a StatusCode.
 */
package com.gardelia.korek.apis.models.offers.details

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

/**
 * No field has a default or is nullable, so all three must be passed to the constructor.
 */
data class OfferDetailsRsp(
    val quariVio:List<OfferModel>,
    val otherPackages:List<OfferPackages>,
    val statusCode: StatusCode,
)
