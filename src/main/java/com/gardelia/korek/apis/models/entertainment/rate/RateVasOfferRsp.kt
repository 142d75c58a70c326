/*
 * Rating response holding only a nullable status code, null when not supplied.
 */
package com.gardelia.korek.apis.models.entertainment.rate

import com.gardelia.korek.apis.models.StatusCode

data class RateVasOfferRsp(
    val statusCode: StatusCode? = null
) {
    override fun toString(): String {
        return "RateVasOfferRsp(statusCode=$statusCode)"
    }
}
