// Stand-in for the library's internal byte buffer that the project's copied JSON-options code
// calls; it keeps its bytes in an okio Buffer.
package bytestore

import okio.Buffer
import okio.ByteString

class ByteQueue {
    private val buffer = Buffer()

    val size: Long get() = buffer.size

    fun writeByteValue(value: Int): ByteQueue {
        buffer.writeByte(value)
        return this
    }

    fun writeUtf8Range(begin: Int, end: Int, text: String): ByteQueue {
        buffer.writeUtf8(text, begin, end)
        return this
    }

    fun writeUtf8Text(text: String): ByteQueue {
        buffer.writeUtf8(text)
        return this
    }

    fun readByte(): Byte = buffer.readByte()

    fun readBytes(count: Long): ByteString = buffer.readByteString(count)
}
