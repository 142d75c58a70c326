/*
 * Holds one news item with display fields, several date representations and a banner URL, and
 * turns the UTC timestamp into a short day-month-year display string.
 */
package com.gardelia.korek.data.database

import androidx.room.PrimaryKey
import app.locale.UiHelpers
import java.text.SimpleDateFormat

data class NewsEntity(
    @PrimaryKey(autoGenerate = false)
    val id : Int,
    val idParam: String,
    val title: String?,
    val subTitle: String?,
    val body: String?,
    val imageUrl: String?,
    val redirectionType: Int?,
    val redirectTo : String?,
    val displayOrder: Int?,

    val date: String?,
    val dateMs: String?,
    val dateUtc: String?,
    val dateOffset: String?,

    val bannerUrl: String?,



) {
    /**
     * Returns null when dateUtc is null or empty. Otherwise its first 23 characters must match
     * yyyy-MM-dd'T'HH:mm:ss.SSS, or parse throws ParseException.
     */
    fun formatDateUtc(): String? {

        if (dateUtc != null) {

            // Only the first 23 characters are parsed, so anything after the three millisecond
            // digits, such as a zone marker, is dropped, and the formatter has no time zone set,
            // so the value is read in the JVM default zone.
            val dateUTC = if ((dateUtc?.length ?: 0) > 0) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",  UiHelpers.currentLocale()).parse(dateUtc.take(23))
            } else null

            val dateUTCMilliseconds = dateUTC?.time

            return if (dateUTCMilliseconds != null)
                // Both formatters take UiHelpers.currentLocale(), so the month abbreviation
                // produced by MMM follows that locale.
                SimpleDateFormat("dd MMM yyyy",  UiHelpers.currentLocale()).format(dateUTCMilliseconds)
            else
                null
        }

        return null
    }
}
