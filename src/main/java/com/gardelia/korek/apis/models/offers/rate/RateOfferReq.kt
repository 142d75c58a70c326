/*
 * Pairs an offer id with a RatingOfferItem, both null by default.
 */
package com.gardelia.korek.apis.models.offers.rate

import com.gardelia.korek.apis.models.main.initializationresponse.RatingOfferItem

data class RateOfferReq(
    val idoffer: String? = null,
    val rating: RatingOfferItem? = null
){
    override fun toString(): String {
        // A null rating prints as rating=null.
        return "RateOfferReq(idoffer=" + idoffer + ", rating=" + rating + ")"
    }
}
