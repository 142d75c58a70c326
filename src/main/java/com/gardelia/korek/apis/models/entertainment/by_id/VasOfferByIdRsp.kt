/*
 * Response holding an offer model and a status code, both nullable.
 */
package com.gardelia.korek.apis.models.entertainment.by_id

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

/**
 * Neither field has a default, so callers pass each one, even as null.
 */
data class VasOfferByIdRsp(
    val data: OfferModel?,
    val statusCode: StatusCode?
) {
    override fun toString(): String {
        return "VasOfferByIdRsp(data=$data, statusCode=$statusCode)"
    }
}
