// Stand-in for the operator's API server, which can't be had here: a small HTTP server on this
// machine (JDK com.sun.net.httpserver + Gson) that the app reaches through the pref_base_url
// setting. It opens what EncryptionInterceptor(0) seals and seals what EncryptionInterceptor(1)
// opens, and hands each call to Operator, which answers from its own state.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Backend {
    /** The pair the app seals its fixed headers with (DeviceInfo.buildRequestBody). */
    private const val FIXED_KEY = "YOUR_16_CHAR_KEY"
    private const val FIXED_SALT = "YOUR_16CHAR_SALT"

    internal val gson: Gson = GsonBuilder().serializeNulls().create()
    private var server: HttpServer? = null

    /** The base URL of the running server (what start() returned). */
    @JvmStatic
    var baseUrl = ""
        private set

    /** The operator's state; a new start() begins from the seeded state. */
    @JvmStatic
    var operator = Operator()
        private set

    /** Starts on 127.0.0.1 (port 0 takes any free one) and returns the base URL for pref_base_url. */
    @JvmStatic
    @Synchronized
    fun start(port: Int): String {
        stop()
        operator = Operator()
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
        http.executor = Executors.newFixedThreadPool(4)
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.let {
            it.stop(0)
            (it.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        }
        server = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val url = start(args.firstOrNull()?.toInt() ?: 8083)
        println("Operator stand-in listening on $url (known numbers: ${operator.knownNumbers()})")
    }

    private fun answer(exchange: HttpExchange) {
        if (exchange.requestMethod == "GET" && exchange.requestURI.path.startsWith("/pay/")) return payPage(exchange)
        val headers = exchange.requestHeaders
        // The stamp in rkh, under the fixed pair, gives this call's own key and salt.
        val stamp = headers.getFirst("rkh")?.let { runCatching { decrypt(FIXED_KEY, FIXED_SALT, it) }.getOrNull() }
        if (exchange.requestMethod != "POST" || stamp == null) return plain(exchange, 400, "Sealed POST expected")
        val (key, salt) = callKeys(stamp)
        val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val contentType = headers.getFirst("Content-Type").orEmpty()
        val body = when {
            contentType.startsWith("text/plain") ->
                runCatching { JsonParser.parseString(decrypt(key, salt, raw)).asJsonObject }.getOrNull()
                    ?: return plain(exchange, 400, "Body not sealed with this call's key")
            // multipart uploads travel as they are; the part's file name is handed on
            else -> JsonObject().also { o -> Regex("filename=\"([^\"]+)\"").find(raw)?.let { o.addProperty("filename", it.groupValues[1]) } }
        }
        val caller = Caller(headers.getFirst("wdp")?.let { runCatching { decrypt(FIXED_KEY, FIXED_SALT, it) }.getOrNull() }.orEmpty(),
            headers.getFirst("kfa")?.let { runCatching { decrypt(FIXED_KEY, FIXED_SALT, it) }.getOrNull() }.orEmpty())
        headers.getFirst("txa")?.let { runCatching { decrypt(FIXED_KEY, FIXED_SALT, it) }.getOrNull() }?.let { operator.pushKeys[caller.id] = it }
        val path = exchange.requestURI.path.removePrefix("/")
        val reply = try {
            operator.handle(path, body, caller) ?: return plain(exchange, 404, "No such path: $path")
        } catch (e: Exception) {
            return plain(exchange, 500, e.toString())
        }
        val sealed = encrypt(key, salt, gson.toJson(reply)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/plain; charset=utf-8")
        exchange.sendResponseHeaders(200, sealed.size.toLong())
        exchange.responseBody.write(sealed)
    }

    /** The payment gateway's page (pay/balance, pay/bill): it names the sum and takes no money. */
    private fun payPage(exchange: HttpExchange) {
        val query = exchange.requestURI.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val html = "<html><body><h3>Gardelia payment (${exchange.requestURI.path.substringAfterLast('/')})</h3>" +
            "<p>${query["amount"].orEmpty().filter(Char::isDigit)} IQD for ${query["msisdn"].orEmpty().filter(Char::isDigit)}</p>" +
            "<p>This payment gateway is a stand-in: no payment was taken.</p></body></html>"
        val bytes = html.toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun plain(exchange: HttpExchange, code: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun callKeys(stamp: String): Pair<String, String> {
        val hex = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(FIXED_KEY.toByteArray(), "HmacSHA256")) }
            .doFinal(stamp.toByteArray()).joinToString("") { "%02x".format(it) }
        return hex.substring(0, 16) to hex.substring(16, 32)
    }

    private fun cipher(mode: Int, key: String, salt: String) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(salt.toByteArray()))
    }

    private fun encrypt(key: String, salt: String, text: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key, salt).doFinal(text.toByteArray()))

    private fun decrypt(key: String, salt: String, text: String): String =
        String(cipher(Cipher.DECRYPT_MODE, key, salt).doFinal(Base64.getDecoder().decode(text)))
}

/** Who is calling: the account or registration id the app sends, sealed, in wdp, and its device id (kfa). */
class Caller(val id: String, val device: String = "")
