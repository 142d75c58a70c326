/*
 * Rating request pairing an idData string with a RatingVasOfferItem, both defaulting to null.
 */
package com.gardelia.korek.apis.models.entertainment.rate

data class RateVasOfferReq(
    val idData: String? = null,
    val rating: RatingVasOfferItem? = null
) {
    override fun toString(): String {
        return "RateVasOfferReq(idData=$idData, rating=$rating)"
    }
}
