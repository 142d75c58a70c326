/*
 * Holds a search reply: the list of matching offers plus the call's status.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel

@Keep
data class SearchRsp(
        val offers: List<OfferModel>,
        val statusCode: StatusCode
)
