package app.util

import nt.h_2
import zs.Protocol

/**
 * Order of the remaining protocols is kept; an empty list gives an empty result.
 */
fun selectProtocolNames(protocols: List<Protocol>): List<String> {
    // Filter out HTTP_1_0 and map the rest to their names
    return protocols.filter { it != Protocol.HTTP_1_0 }
        .map { it.a }
}

/**
 * Returns the names of `protocols` in one byte array, each name preceded by its length.
 */
fun encodeProtocols(protocols: List<Protocol>): ByteArray {
    val result = h_2()
    selectProtocolNames(protocols).forEach { protocol ->
        result.v(protocol.length) // Name length prefix.
        result.G(protocol) // Protocol name.
    }
    return result.j(result.b)
}

fun isDalvikRuntime(): Boolean {
    // Compares the JVM name reported at runtime.
    return "Dalvik" == System.getProperty("java.vm.name")
}
