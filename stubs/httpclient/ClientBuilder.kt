// Stand-in for the location kit's HTTP client builder (not served by Maven Central): collects the
// settings that HttpClient hands to OkHttp.
package httpclient

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Protocol

class ClientBuilder {
    @JvmField
    var connectionPool: ConnectionPool? = null

    @JvmField
    var retryOnConnectionFailure = true

    @JvmField
    var protocols: List<Protocol?> = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)

    @JvmField
    var routeDatabase: Any? = null

    var connectTimeoutMillis = 10_000L
    var readTimeoutMillis = 10_000L
    var writeTimeoutMillis = 10_000L

    fun connectTimeout(timeout: Long, unit: TimeUnit) = apply { connectTimeoutMillis = unit.toMillis(timeout) }
    fun readTimeout(timeout: Long, unit: TimeUnit) = apply { readTimeoutMillis = unit.toMillis(timeout) }
    fun writeTimeout(timeout: Long, unit: TimeUnit) = apply { writeTimeoutMillis = unit.toMillis(timeout) }
}

/** The OkHttp client built from a ClientBuilder. */
class HttpClient(builder: ClientBuilder) {
    val client: okhttp3.OkHttpClient = okhttp3.OkHttpClient.Builder().apply {
        builder.connectionPool?.let { connectionPool(it) }
        retryOnConnectionFailure(builder.retryOnConnectionFailure)
        protocols(builder.protocols.filterNotNull())
        connectTimeout(builder.connectTimeoutMillis, TimeUnit.MILLISECONDS)
        readTimeout(builder.readTimeoutMillis, TimeUnit.MILLISECONDS)
        writeTimeout(builder.writeTimeoutMillis, TimeUnit.MILLISECONDS)
    }.build()
}
