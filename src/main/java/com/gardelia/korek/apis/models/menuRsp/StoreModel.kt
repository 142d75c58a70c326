/*
 * Store record from a response, with every field nullable, which converts itself into a database
 * entity.
 */
package com.gardelia.korek.apis.models.menuRsp

import com.gardelia.korek.data.database.StoreEntity
import java.util.UUID

data class StoreModel(
    val contactNumbers: List<String>? = null,
    val openingTimes: List<String>? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val storeName: String? = null,
    val address: String? = null
) {
    /**
     * The entity id is the hash of a fresh random UUID string, so it does not derive from the
     * store's data. A null name becomes "unknown", and the other fields pass through unchanged.
     */
    fun toEntity(): StoreEntity {
        // StoreEntity takes longitude before latitude
        return StoreEntity(
            UUID.randomUUID().toString().hashCode(),
            storeName ?: "unknown",
            longitude,
            latitude,
            contactNumbers,
            openingTimes,
            address
        )
    }
}
