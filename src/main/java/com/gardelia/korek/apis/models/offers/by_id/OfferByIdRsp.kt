/*
 * Response model pairing an optional OfferModel with an optional StatusCode, both defaulting to
 * null.
 */
package com.gardelia.korek.apis.models.offers.by_id

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

data class OfferByIdRsp(
    val data:OfferModel?=null,
    val statusCode: StatusCode?=null
)
