/*
 * Room entity for one ad row: title, subtitle, body, image URL, a redirection type with its
 * target, and a display order. Every column apart from the generated key and idParam is nullable
 * and defaults to empty text or zero.
 */
package com.gardelia.korek.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_ads_data")
data class AdsEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,

    @ColumnInfo(name = "id")
    val idParam: String = "",

    @ColumnInfo(name="title")
    val title: String? = "",

    @ColumnInfo(name="sub_title")
    val subTitle: String? = "",

    @ColumnInfo(name="body")
    val body: String? = "",

    @ColumnInfo(name="image_url")
    val imageUrl: String? = "",

    @ColumnInfo(name="redirection_type")
    val redirectionType: Int? = 0,

    @ColumnInfo(name="redirected_to")
    val redirectTo: String? = "",

    @ColumnInfo(name="display_order")
    val displayOrder: Int? = 0,
)
