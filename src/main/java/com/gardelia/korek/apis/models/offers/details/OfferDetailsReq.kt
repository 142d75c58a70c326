/*
 * Request model holding one nullable idData string, which defaults to null.
 */
package com.gardelia.korek.apis.models.offers.details

import androidx.annotation.Keep

@Keep
data class OfferDetailsReq(
    var idData: String?=null
)
