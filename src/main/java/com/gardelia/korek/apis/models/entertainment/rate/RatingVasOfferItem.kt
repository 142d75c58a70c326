/*
 * Rating payload with a nullable float value defaulting to 0 and an optional comment.
 */
package com.gardelia.korek.apis.models.entertainment.rate

data class RatingVasOfferItem(
    val value: Float? = 0f,
    val comment: String? = null
) {
    override fun toString(): String {
        return "RatingVasOfferItem(value=$value, comment=$comment)"
    }
}
