package app.session2

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Reads [delegate] and keeps the first error a read raised in [exception] instead of throwing it,
 * for readers (BitmapFactory) that would only report it as a failed decode.
 */
class CatchingSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        return try {
            super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}
