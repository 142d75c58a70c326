/*
 * Response holding an offer list, a status code and a balance text.
 */
package com.gardelia.korek.apis.models.entertainment

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

/**
 * Balance is nullable yet defaults to empty text, so readers must handle both.
 */
data class GetActiveNorroLorRsp(
    val list: List<OfferModel>,
    val statusCode: StatusCode,
    val balance: String? = "",
) {
    override fun toString(): String {
        return "GetActiveNorroLorRsp(list=$list, statusCode=$statusCode, balance=$balance)"
    }
}
