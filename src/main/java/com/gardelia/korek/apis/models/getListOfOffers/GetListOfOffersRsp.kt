/*
 * Response model for a list of offers: it holds several offer lists and a list of other packages,
 * display flags and a keyword, and an extension property that aliases the cache flag.
 */
package com.gardelia.korek.apis.models.getListOfOffers

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

/**
 * Every property is nullable, so callers must handle null even where the default is an empty list
 * or a flag value.
 */
data class GetListOfOffersRsp(
    val bestOffersForYou: List<OfferModel>? = emptyList(),
    val offers: List<OfferModel>? = emptyList(),
    val otherPackages: List<OtherPackage>? = emptyList(),
    val quariVio: List<OfferModel>? = emptyList(),
    var showViewAll: Boolean? = false,
    val offersKeyword: String? = null,
    var isCacheUpdated: Boolean? = true,
    var includeViewAll: Boolean? = true,
    val statusCode: StatusCode? = null,
    val cache: Int? = null
)

/** isCacheUpdated under the name the home page's refresh uses. */
var GetListOfOffersRsp.cacheUpdated: Boolean?
    get() = isCacheUpdated
    set(value) {
        // Writes straight through to isCacheUpdated, so both names read and change the same value.
        isCacheUpdated = value
    }
