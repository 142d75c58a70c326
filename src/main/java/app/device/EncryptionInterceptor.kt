package app.device

import app.crypto.CryptoUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The API client's two interceptors; kind 0 is added first, so it sees the request first and the
 * response last.
 * 0 seals a request: it stamps it with the time, takes that call's key and salt from the stamp's
 * HMAC under the fixed key, adds the encrypted device and account headers of
 * DeviceInfo.buildRequestBody (the stamp itself travels in rkh under the fixed key, so the server
 * can derive the same pair) and replaces a JSON body with its encryption under the call's pair.
 * 1 opens the answer to a sealed request: a successful body is the encrypted JSON, decrypted with
 * the same pair. Error answers pass as they are.
 */
class EncryptionInterceptor(private val kind: Int) : Interceptor {

    /** The key and salt of one call, handed from kind 0 to kind 1 as the request's tag. */
    data class CallKeys(val key: String, val salt: String)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (kind == 0) {
            val timeStamp = System.currentTimeMillis().toString()
            val keys = callKeys(timeStamp)
            val builder = request.newBuilder().tag(CallKeys::class.java, keys)
            for ((name, value) in DeviceInfo.instance.buildRequestBody(timeStamp, keys.key, keys.salt, null)) {
                builder.header(name, value)
            }
            val body = request.body
            if (body != null && body.contentType()?.subtype == "json") {
                val plain = Buffer().also { body.writeTo(it) }.readUtf8()
                builder.method(request.method, CryptoUtils.encryptSalt(keys.key, keys.salt, plain).toRequestBody(SEALED))
            }
            return chain.proceed(builder.build())
        }
        val response = chain.proceed(request)
        val keys = request.tag(CallKeys::class.java)
        val body = response.body
        if (keys == null || body == null || !response.isSuccessful) return response
        val plain = CryptoUtils.decryptSalt(keys.key, keys.salt, body.string())
        return response.newBuilder().body(plain.toResponseBody(JSON)).build()
    }

    companion object {
        private val SEALED = "text/plain; charset=utf-8".toMediaType()
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /** The first 16 hex digits of the stamp's HMAC-SHA256 under the fixed key are the call's key, the next 16 its salt. */
        @JvmStatic
        fun callKeys(timeStamp: String): CallKeys {
            val hex = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("YOUR_16_CHAR_KEY".toByteArray(), "HmacSHA256")) }
                .doFinal(timeStamp.toByteArray())
                .joinToString("") { "%02x".format(it) }
            return CallKeys(hex.substring(0, 16), hex.substring(16, 32))
        }
    }
}
