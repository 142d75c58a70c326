/*
 * Holds a float rating (default 0f, still nullable) and an optional comment.
 */
package com.gardelia.korek.apis.models.perk.rate

data class RatingPerkItem(
    val value: Float? = 0f,
    val comment: String? = null
)
