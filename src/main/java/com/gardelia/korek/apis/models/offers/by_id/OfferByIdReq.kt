/*
 * Request model holding one nullable idData string, which defaults to null.
 */
package com.gardelia.korek.apis.models.offers.by_id

import androidx.annotation.Keep

@Keep
data class OfferByIdReq(
    var idData: String?=null
)
