/*
 * Pairs a non-null list of AddValidityOffer entries with a non-null StatusCode.
 */
package com.gardelia.korek.apis.models.validity

import com.gardelia.korek.apis.models.StatusCode

data class ValidityListRsp(
    val addValidityOffers: List<AddValidityOffer>,
    val statusCode: StatusCode
)
