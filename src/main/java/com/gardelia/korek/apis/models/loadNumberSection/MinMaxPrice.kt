/*
 * Holds optional lower and upper price bounds, both null by default.
 */
package com.gardelia.korek.apis.models.loadNumberSection

data class MinMaxPrice(
val minPrice: Int? = null,
val maxPrice: Int? = null
) {
    override fun toString(): String {
        return "MinMaxPrice(minPrice=$minPrice, maxPrice=$maxPrice)"
    }
}
