// Stand-in for the data-encoder library's JSON encoder setup and its writing context (writes through org.json).
package encoding

import java.io.Writer
import org.json.JSONObject

class JsonEncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, Any> = emptyMap(),
    @JvmField val valueEncoders: Map<Class<*>, Any> = emptyMap(),
    @JvmField val fallbackEncoder: Any? = null,
    @JvmField val ignoreNullValues: Boolean = false,
)

class JsonEncoderContext(
    @JvmField val writer: Writer,
    @Suppress("UNUSED_PARAMETER") objectEncoders: Map<Class<*>, Any>,
    @Suppress("UNUSED_PARAMETER") valueEncoders: Map<Class<*>, Any>,
    @Suppress("UNUSED_PARAMETER") fallbackEncoder: Any?,
    @Suppress("UNUSED_PARAMETER") ignoreNullValues: Boolean,
) {
    /**
     * Writes via JSONObject.wrap, ignoring the registered encoders the library's context would
     * apply.
     */
    fun add(value: Any?): JsonEncoderContext {
        writer.write(JSONObject.wrap(value)?.toString() ?: "null")
        return this
    }

    fun close() = writer.flush()
}
