package app.util

import okhttp3.Protocol
import okio.Buffer

/**
 * Order of the remaining protocols is kept; an empty list gives an empty result.
 */
fun selectProtocolNames(protocols: List<Protocol>): List<String> {
    // Filter out HTTP_1_0 and map the rest to their names
    return protocols.filter { it != Protocol.HTTP_1_0 }
        .map { it.toString() }
}

/**
 * Returns the names of `protocols` in one byte array, each name preceded by its length.
 */
fun encodeProtocols(protocols: List<Protocol>): ByteArray {
    val result = Buffer()
    selectProtocolNames(protocols).forEach { protocol ->
        result.writeByte(protocol.length) // Name length prefix.
        result.writeUtf8(protocol) // Protocol name.
    }
    return result.readByteArray()
}

fun isDalvikRuntime(): Boolean {
    // Compares the JVM name reported at runtime.
    return "Dalvik" == System.getProperty("java.vm.name")
}

/** True on Android 13 (API 33) and later, where media permissions replace storage permissions. */
fun isTiramisuOrLater(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
