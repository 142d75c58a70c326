/*
 * Pairs a data id with an offer name to request adding validity.
 */
package com.gardelia.korek.apis.models.validity

data class AddValidityReq(
    val idData: String,
    val offerName: String
)
