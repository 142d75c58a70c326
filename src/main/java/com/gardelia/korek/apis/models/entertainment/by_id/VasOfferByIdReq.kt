/*
 * Request carrying one mutable, nullable idData field, null by default.
 */
package com.gardelia.korek.apis.models.entertainment.by_id

data class VasOfferByIdReq(
    var idData: String? = null
) {
    override fun toString(): String {
        return "VasOfferByIdReq(idData=$idData)"
    }
}
