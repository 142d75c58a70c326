/*
 * Carries only a status code, null by default; toString prints statusCode=null when it is unset.
 */
package com.gardelia.korek.apis.models.offers.rate

import com.gardelia.korek.apis.models.StatusCode

data class RateOfferRsp(
    val statusCode: StatusCode? = null
){
    override fun toString(): String {
        return "RateOfferRsp(statusCode=" + statusCode + ")"
    }
}
