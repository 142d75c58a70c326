/*
 * Holds one feedback entry and derives a display date from its timestamp string, parsed again on
 * every read with the current locale. A null or empty date gives null.
 */
package com.gardelia.korek.apis.models.menu.feedback

import java.text.SimpleDateFormat
import app.locale.UiHelpers as LocaleUtils

data class FeedbackItem(
    val id: String? = null,
    val date: String? = null,
    val title: String? = null,
    val description: String? = null,
    val files: List<String>? = null,
) {
    val formattedDate: String?
        get() = date?.let { originalDate ->
            // An empty date is not parsed and yields no formatted text
            val time = if (originalDate.isNotEmpty()) {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", LocaleUtils.currentLocale())
                // Only the first 23 characters are parsed, the length of a timestamp in this
                // pattern, so any zone suffix after the milliseconds is dropped.
                inputFormat.parse(originalDate.take(23))?.time
            } else {
                null
            }
            time?.let {
                SimpleDateFormat("dd MMM yyyy", LocaleUtils.currentLocale()).format(it)
            }

        }
}
