package codec

/** Turns bytes into text. */
interface BytesEncoder {
    fun toHexString(b: ByteArray?): String?
}
