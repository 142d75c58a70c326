/*
 * Holds a non-null idParam and value and turns them into a GenderEntity, passing 0 ahead of both.
 */
package com.gardelia.korek.apis.models

import androidx.annotation.Keep
import com.gardelia.korek.data.database.GenderEntity

@Keep
data class Gender(
    val idParam: String,
    val value: String
) {
    fun toEntity() = GenderEntity(
        0,
        idParam,
        value
    )
}
