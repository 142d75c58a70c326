package app.context

/** The sixteen hex digits, indexed by nibble value. */
object HexDigits {
    @JvmField
    val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()
}
