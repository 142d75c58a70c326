/*
 * Pairs an idParam with a value and converts the pair into a LocationEntity for the database.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep
import com.gardelia.korek.data.database.LocationEntity

@Keep
data class Location(
    val idParam: String,
    val value: String
) {

    /**
     * Builds a new LocationEntity with 0 as its first argument, followed by idParam and value in
     * that order.
     */
    fun toEntity(): LocationEntity {
        return LocationEntity(
            0,
            idParam,
            value
        )
    }
}
