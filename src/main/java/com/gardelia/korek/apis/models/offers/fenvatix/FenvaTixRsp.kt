/*
 * Pairs a status code with an optional list of FenvaTixItem entries; either may be null.
 */
package com.gardelia.korek.apis.models.offers.fenvatix

import com.gardelia.korek.apis.models.StatusCode

data class FenvaTixRsp(
    val statusCode: StatusCode? = null,
    val list: List<FenvaTixItem>? = null
){
    override fun toString(): String {
        return "FenvaTixRsp(statusCode=" + statusCode + ", list=" + list + ")"
    }
}
