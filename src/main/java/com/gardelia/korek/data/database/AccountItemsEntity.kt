/*
 * Room entity for one account item row, holding a name, value, subtitle, type id and percentage,
 * each nullable and defaulting to empty text or zero. The companion helper swaps only the value on
 * an existing row through the data-class copy.
 */
package com.gardelia.korek.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_accountitems_response")
data class AccountItemsEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,

    @ColumnInfo(name = "item_name")
    var itemName: String? = "",

    @ColumnInfo(name = "item_value")
    var itemValue: String? = "",

    @ColumnInfo(name = "item_subtitle")
    val itemSubTitle: String? = "",

    @ColumnInfo(name = "id_type")
    var idType: Int? = 0,

    @ColumnInfo(name = "percentage")
    val percentage: Double? = 0.0
)
{
    companion object
    {
        // Copy of the entity that keeps every field except the item value
        @JvmStatic
        fun withItemValue( self:AccountItemsEntity, itemValue:String? ):AccountItemsEntity = self.copy(
            itemValue = itemValue,
        )
    }
}
