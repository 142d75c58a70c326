/*
 * Describes one middle-carousel item as a flat row: fixed integer key, text fields, image,
 * redirection target and display order, with most fields defaulting to empty strings or zero.
 */
package com.gardelia.korek.data.database

import androidx.room.PrimaryKey

data class MiddleCarouselEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int = 0,
    val idParam : String = "",
    val title: String? = "",
    val subTitle: String? = "",
    val body: String? = "",
    val imageUrl: String? = "",
    val redirectionType: Int? = 0,
    val redirectTo: String? = "",
    val displayOrder: Int? = 0,
)
