// Stand-in for the crypto library's internal hex codec that the project's copied keyset reader
// calls: a hex string to its bytes (an odd length or a non-hex digit throws IllegalArgumentException).
package app.encoding

object Hex {
    @JvmStatic
    fun decode(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "Expected a string of even length" }
        return ByteArray(hex.length / 2) { i ->
            val high = Character.digit(hex[2 * i], 16)
            val low = Character.digit(hex[2 * i + 1], 16)
            require(high != -1 && low != -1) { "input is not hexadecimal" }
            (high * 16 + low).toByte()
        }
    }
}
