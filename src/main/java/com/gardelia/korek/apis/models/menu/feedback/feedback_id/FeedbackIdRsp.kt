/*
 * Response for one feedback entry that derives a display date from its raw timestamp string.
 */
package com.gardelia.korek.apis.models.menu.feedback.feedback_id

import com.gardelia.korek.apis.models.StatusCode

import app.locale.getCurrentLocale as currentLocale

import java.text.SimpleDateFormat

data class FeedbackIdRsp(
    val statusCode: StatusCode,
    val id: String? = null,
    val date: String? = null,
    val title: String? = null,
    val description: String? = null,
    val files: List<String>? = null,
) {

    /**
     * Null for a null or empty date; otherwise shown as day, short month and year in the current
     * locale.
     */
    val formattedDate
        get() = date?.takeIf { it.isNotEmpty() }?.let {
            // Only the first 23 characters, the pattern's length, are parsed, and unparseable
            // input throws ParseException.
            val strToDate = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                currentLocale()
            ).parse(it.take(23))
            strToDate?.time
        }?.let { time ->
            SimpleDateFormat(
                "dd MMM yyyy",
                currentLocale()
            ).format(time)
        }
}
