package app.ui.layout

/**
 * Checks on typed ID and mobile numbers. Each takes the trimmed text of the field.
 */
object IdValidator {

    private val digits = Regex("[0-9]+")

    /** A full international number: 964, then a mobile number that starts with 7, 13 digits in all. */
    private val internationalMobile = Regex("9647[0-9]{9}")

    /** Only digits, at least one. */
    fun matches(text: String): Boolean = digits.matches(text)

    fun isNumericOnly(text: String): Boolean = matches(text)

    fun isNumericId(text: String): Boolean = matches(text)

    fun isValidIqamaOrId(text: String): Boolean = matches(text)

    /** At least [length] characters. */
    fun hasLength(length: Int, text: String): Boolean = text.length >= length

    fun hasMaxLength(length: Int, text: String): Boolean = hasLength(length, text)

    fun isValidIdLength(length: Int, text: String): Boolean = hasLength(length, text)

    /** Already a full number with the country prefix, so the local-number checks are skipped. */
    fun isStartsWithValidPrefix(text: String): Boolean = internationalMobile.matches(text)

    fun isNumeric(text: String): Boolean = isStartsWithValidPrefix(text)

    fun isValidId(text: String): Boolean = isStartsWithValidPrefix(text)
}
