// Stand-in for the location kit's HTTP client options (not served by Maven Central).
package httpoptions

import okhttp3.Interceptor

class HttpClientOptions {
    @JvmField
    var interceptorsEnabled = true

    @JvmField
    var retryEnabled = true

    @JvmField
    var bodyInterceptorEnabled = false

    @JvmField
    var interceptors: MutableList<Interceptor>? = null

    @JvmField
    var networkInterceptors: MutableList<Interceptor>? = null
}
