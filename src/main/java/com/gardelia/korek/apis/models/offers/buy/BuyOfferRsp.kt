/*
 * Models a buy-offer response whose seven fields are all nullable and default to null, so it can
 * be built with only the fields a reply carries.
 */
package com.gardelia.korek.apis.models.offers.buy

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.announcements.AnnouncementsModel

data class BuyOfferRsp(

        val statusCode: StatusCode? = null,
        val idOfferType: Int? = null,
        val typeName: String? = null,
        val categoryName: String? = null,
        val entryName: String? = null,
        val planName: String? = null,
        val announcements: AnnouncementsModel? = null
) {
    /**
     * Lists every constructor property by hand, so a newly added field stays out of the output
     * until it is added here too.
     */
    override fun toString(): String {
        return "BuyOfferRsp(statusCode=$statusCode, idOfferType=$idOfferType, typeName=$typeName, categoryName=$categoryName, entryName=$entryName, planName=$planName, announcements=$announcements)"
    }

}
