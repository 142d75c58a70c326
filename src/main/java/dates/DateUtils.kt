package dates

import app.locale.UiHelpers
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Dates as the offer rows show them. */
object DateUtils {
    /** An ISO date (or date-time: only its date part is read) as "d MMM yyyy" in the app's language. */
    fun format(value: String): String =
        LocalDate.parse(value.take(10)).format(DateTimeFormatter.ofPattern("d MMM yyyy", UiHelpers.currentLocale()))
}
