/*
 * Describes one notification row: identifiers, display text, a numeric date with a preformatted
 * copy, read flag, redirection target, ordering and an optional tag, which alone defaults to null.
 */
package com.gardelia.korek.data.database

import androidx.room.PrimaryKey

data class NotificationEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int = 0,
    val idParam : String = "",
    val title: String? = "",
    val date: Long? = 0,
    val dateFormatted: String? = "",
    val subTitle: String? = "",
    val imageUrl: String? = "",
    val isRead: Boolean = false,
    val redirectionType: Int? = 0,
    val redirectTo: String? = "",
    val displayOrder: Int? = 0,
    val tag: String? = null,
)
