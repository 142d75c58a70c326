/*
 * Pairs a perk id with an optional rating; both default to null.
 */
package com.gardelia.korek.apis.models.perk.rate

data class RatePerkReq(
    val idperk: String? = null,
    val rating: RatingPerkItem? = null
)
