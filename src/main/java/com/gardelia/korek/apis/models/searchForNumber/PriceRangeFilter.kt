/*
 * Gives a price range whose nullable lower and upper bounds both default to 0.
 */
package com.gardelia.korek.apis.models.searchForNumber

data class PriceRangeFilter(
    val lower: Int? = 0,
    val upper: Int? = 0
)
