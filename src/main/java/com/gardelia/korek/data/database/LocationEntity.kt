/*
 * Room entity for one city option that can also serve as a LocationPickData entry.
 */
package com.gardelia.korek.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ui.dropdown.LocationPickData

@Entity(tableName = "tbl_city")
data class LocationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,

    @ColumnInfo(name = "id")
    val idParam:String,

    @ColumnInfo(name = "value")
    val value:String

):LocationPickData
{
    constructor():this(0,"","")

    // The caption comes from value and the spinner id from idParam. isHint always returns false,
    // so no stored city acts as a hint entry.
    override fun getCaption(): String = value

    override fun getSpinnerID(): String = idParam

    override fun isHint(): Boolean? = false
}
