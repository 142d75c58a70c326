package formatting

/**
 * Price rounding and short price text for the number-search range slider and its two inputs.
 */

/** Rounds a price to whole thousands: 2499 gives 2000, 2500 gives 3000. */
fun Int.formatNumber(): Int = ((this + 500) / 1000) * 1000

/** Short text of a price: 2500 gives "2.5k", 1500000 gives "1.5m", 750 gives "750". */
fun Int.formatNumberText(): String = when {
    this >= 1_000_000 -> shortText(this / 1_000_000f) + "m"
    this >= 1_000 -> shortText(this / 1_000f) + "k"
    else -> toString()
}

private fun shortText(value: Float): String =
    if (value == value.toInt().toFloat()) value.toInt().toString() else String.format(java.util.Locale.ENGLISH, "%.1f", value)
