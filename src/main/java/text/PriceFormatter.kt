package text

import formatting.formatNumber
import java.text.NumberFormat
import java.util.Locale

/**
 * Prices of the number search: rounded as the range slider rounds them, and shown with grouped
 * digits ("25,000").
 */
object PriceFormatter {
    @JvmStatic
    fun roundPrice(price: Int): Int = price.formatNumber()

    @JvmStatic
    fun format(price: Int?): String? = price?.let { NumberFormat.getIntegerInstance(Locale.ENGLISH).format(it) }
}
