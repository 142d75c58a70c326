/*
 * Carries one account entry and maps it to a database entity.
 */
package com.gardelia.korek.apis.models.common

import com.gardelia.korek.data.database.AccountItemsEntity

data class AccountItem(
    val idType: Int? = null,
    val itemName: String? = null,
    val itemSubTitle: String? = null,
    val itemValue: String? = null,
    val percentage: Double? = null
) {
    fun toEntity(): AccountItemsEntity {
        // Arguments are positional, so their order must match the entity constructor; the first is
        // fixed at 0 and a null idType becomes 0.
        return AccountItemsEntity(
            0,
            itemName,
            itemValue,
            itemSubTitle,
            idType ?: 0,
            percentage,
        )
    }
}
