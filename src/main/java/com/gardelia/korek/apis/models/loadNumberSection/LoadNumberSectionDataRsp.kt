/*
 * Carries one response: governorates, positions, prefixes, two price-range lists, an optional
 * min/max price and a status code.
 */
package com.gardelia.korek.apis.models.loadNumberSection

import com.gardelia.korek.apis.models.StatusCode

/**
 * Every field except minMaxPrice has no default and may be null, so callers must pass each one.
 */
data class LoadNumberSectionDataRsp(
    val governorates: List<Governorate>?,
    val positions: List<Position>?,
    val prefixes: List<Prefix>?,
    val priceRanges: List<PriceRange>?,
    val priceRangesV2: List<PriceRange>?,
    val minMaxPrice: MinMaxPrice? = null,
    val statusCode: StatusCode?
) {
    override fun toString(): String {
        return "LoadNumberSectionDataRsp(governorates=$governorates, positions=$positions, prefixes=$prefixes, priceRanges=$priceRanges, priceRangesV2=$priceRangesV2, minMaxPrice=$minMaxPrice, statusCode=$statusCode)"
    }
}
