// Stand-in for the location kit's HTTP interceptors (not served by Maven Central). Kind 0 retries a
// request once after an I/O failure; other kinds pass the request on.
package interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class TypedInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (kind != 0) return chain.proceed(chain.request())
        return try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            chain.proceed(chain.request())
        }
    }
}

/** Passes the request on; mode 0 sends the body as given. */
class BodyInterceptor : Interceptor {
    @JvmField
    var mode = 0

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
