/*
 * Room entity for one menu entry with a title. imageUrl is an integer column that defaults to 0,
 * the same as the generated key.
 */
package com.gardelia.korek.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_menu_data")
data class MenuEntity(
    @PrimaryKey(autoGenerate = true) val id:Int = 0,

    @ColumnInfo(name = "id")
    val idParam :String = "",

    @ColumnInfo(name = "title")
    val title:String? = "",

    @ColumnInfo(name = "image_url")
    val imageUrl:Int? = 0,
)
