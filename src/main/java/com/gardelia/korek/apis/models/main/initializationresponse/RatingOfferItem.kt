/*
 * Pairs a rating value with an optional comment; the value defaults to zero.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

data class RatingOfferItem(
    val value: Float? = 0f,
    val comment: String? = null
)
