package com.gardelia.korek.apis.models.offers.buy

/**
 * Every field defaults to null, so callers set only the fields they have.
 */
data class BuyOfferReq (
        val idData: String? = null,
        val idRequest: String? = null,
        val offerName: String? = null,
        val idOfferType: String? = null,
        val idOfferBoost: String? = null,
        val offerBoostName: String? = null,
        val mappingKeyword: String? = null
    ) {

        // Kept out of the constructor so it takes no part in equals, hashCode, copy or toString
        var catchAllStatusCode : Boolean = false

        /**
         * This is written out by hand, so any new constructor field must also be added here.
         */
        override fun toString(): String {
            return "BuyOfferReq(idData=$idData, idRequest=$idRequest, offerName=$offerName, idOfferType=$idOfferType, idOfferBoost=$idOfferBoost, offerBoostName=$offerBoostName, mappingKeyword=$mappingKeyword)"

        }


}
