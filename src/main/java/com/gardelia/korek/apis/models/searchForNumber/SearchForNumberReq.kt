/*
 * Bundles a number search's position id, pattern, prefix and optional PriceRangeFilter, all
 * nullable.
 */
package com.gardelia.korek.apis.models.searchForNumber

data class SearchForNumberReq(
    val idPosition: String?,
    val pattern:String?,
    val prefix: String?,
    val priceRange: PriceRangeFilter?
)
