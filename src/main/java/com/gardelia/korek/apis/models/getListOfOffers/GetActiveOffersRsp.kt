/*
 * Carries a list of OfferModel entries with a status code and an optional balance string, which
 * defaults to empty.
 */
package com.gardelia.korek.apis.models.getListOfOffers

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

data class GetActiveOffersRsp(
    val list: List<OfferModel>,
    val statusCode: StatusCode?,
    val balance: String? = ""
)
