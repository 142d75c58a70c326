/*
 * Gathers unrelated helpers behind one class that implements many callback interfaces: table
 * interpolation, typeface lookup, HTTP calls, error-code tables, deletion of emoji in an editable,
 * log routing, registration intents, hex coding, window-inset padding and GIF writing. Companion
 * helpers do the work and the instance overrides call them. get and post build OkHttp requests and
 * pass them to executeCall. resolveFont and resolveDefaultFont go through createTypeface, and both
 * logging methods use toAndroidLogPriority. getErrorClassification caches what
 * buildErrorClassification returns. The type field is the only instance state, and it picks the
 * branch taken in construct and in both logging methods.
 */
package app.compat

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.bridge.CachedResult
import app.cache.options.FileValidatorWithSize
import app.cache.options.Options
import app.context.HexDigits
import auth.AuthMode
import com.bumptech.glide.util.ByteBufferUtil
import codec.BytesDecoder
import codec.BytesEncoder
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.n_2
import com.gardelia.korek.registration.RegistrationActivity
import com.google.android.gms.common.internal.zas
import com.google.android.gms.stats.zzd
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
import com.google.android.material.internal.ViewUtils.RelativePadding
import com.google.gson.internal.ObjectConstructor
import com.huawei.wisesecurity.kfs.exception.CodecException
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse
import errors.ErrorClassification
import fonts.FontStyle
import fonts.PlatformTypefaces
import com.bumptech.glide.load.resource.gif.GifDrawable
import grs.GrsContextProvider
import grsclient.GrsClient
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import logging.DebugLog
import com.bumptech.glide.load.engine.Resource
import styles.TypefaceStyles
import android.graphics.Path
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import org.json.JSONObject

open class CompatHelper(val type: Int) : GrsCapability, NetworkCapability, BytesEncoder, BytesDecoder, PlatformTypefaces,
        zas, Lifecycle, n_2, ObjectConstructor<Any>, FileValidatorWithSize, zzd,
        SuccessContinuation<Void?, Boolean>, OnApplyWindowInsetsListener {

    /**
     * Fixing type at 26 matches none of 9, 14 or 15. So construct takes its TreeMap branch and
     * both logging methods write to android.util.Log.
     */
    constructor(context: Context) : this(26) {
        context.getSharedPreferences("com.skydoves.powermenu", 0)
    }

    companion object {

        /**
         * Piecewise-linear lookup of |x| in the table (xs, ys), with the sign of x put back on the
         * result. xs must be sorted ascending and non-empty for binarySearch, and ys needs an
         * entry for each xs index used. Example: xs=[1,2], ys=[10,30] and x=-1.5 give t=0.5
         * between (1,10) and (2,30), which is 20, and then -20.
         */
        @JvmStatic
        fun interpolate(x: Float, xs: FloatArray, ys: FloatArray): Float {
            val absX = abs(x)
            val sign = sign(x)

            val insertionPoint = Arrays.binarySearch(xs, absX)
            // An exact hit returns the table value with the sign applied, so x=-2 with the table
            // above gives -30.
            if (insertionPoint >= 0) {
                return sign * ys[insertionPoint]
            }
            // Here we follow Arrays.binarySearch and return (-(insertionPoint) - 1)
            val adjustedInsertionPoint = -(insertionPoint + 1)
            // True when |x| lies past the last entry. Multiplying by the signed x keeps the sign
            // without using sign: with xs=[1,2], ys=[10,30] and x=3 the result is 30/2*3=45.
            if (adjustedInsertionPoint - 1 >= xs.size - 1) {
                // Past the last point: scale linearly through the origin
                val x1 = xs[xs.size - 1]
                val y1 = ys[xs.size - 1]
                // A last x of 0 would divide by zero, so 0 is returned instead.
                return if (x1 == 0f) {
                    0f
                } else {
                    y1 / x1 * x
                }
            }
            val x1: Float
            val x2: Float
            val y1: Float
            val y2: Float
            // Before the first entry the segment starts at the origin, so x=0.5 with the table
            // above gives 5.
            if (adjustedInsertionPoint - 1 == -1) {
                x1 = 0f
                y1 = 0f
                x2 = xs[0]
                y2 = ys[0]
            } else {
                x1 = xs[adjustedInsertionPoint - 1]
                x2 = xs[adjustedInsertionPoint]
                y1 = ys[adjustedInsertionPoint - 1]
                y2 = ys[adjustedInsertionPoint]
            }
            // Equal neighbouring xs would give a zero divisor, so t falls back to 0 and the lower
            // y is used.
            val t = if (x1 == x2) {
                0f
            } else {
                (absX - x1) / (x2 - x1)
            }
            // Clamping t to [0,1] keeps the result inside the segment's y range.
            return sign * ((y2 - y1) * max(0.0f, min(1.0f, t)) + y1)
        }

        @JvmStatic
        fun createTypeface(family: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
            if (FontStyle.matches(fontStyle, 0) && fontWeight == FontWeight.Normal && family.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val style = TypefaceStyles.toTypefaceStyle(fontWeight, fontStyle)
            return if (!family.isNullOrEmpty()) {
                Typeface.create(family, style)
            } else {
                Typeface.defaultFromStyle(style)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun executeCall(request: Request): NetworkResponse {
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.MILLISECONDS
            builder.connectTimeout(10000L, unit)
            builder.readTimeout(10000L, unit)
            builder.retryOnConnectionFailure(false)
            val client = builder.build()
            try {
                val response = client.newCall(request).execute()
                val networkResponse = NetworkResponse()
                networkResponse.code = response.code
                networkResponse.headers = response.headers.toMap()
                val body = response.body
                if (body != null) {
                    networkResponse.body = body.string()
                }
                return networkResponse
            } catch (e: IOException) {
                DebugLog.logError("UCSSignHelper", "UCS http failed by exception")
                throw e
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openConnection2(s: String): CachedResult {
            var connection = URL(s).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return CachedResult(0, connection)
        }

        @JvmStatic
        fun buildErrorClassification(): ErrorClassification {
            val otherErrors: HashMap<Int, Set<Int>?> = hashMapOf(2 to null, 4 to null, 9 to null, 17 to null, 341 to null)
            val transientErrors: HashMap<Int, Set<Int>?> = hashMapOf(102 to null, 190 to null, 412 to null)
            return ErrorClassification(null, otherErrors, transientErrors, null, null, null)
        }

        @JvmStatic
        fun deleteEmojiAround(inputConnection: InputConnection?, editable: Editable?, before: Int, after: Int, isAfterDelete: Boolean): Boolean {
            if (editable == null || inputConnection == null || before < 0 || after < 0) {
                return false
            }
            var start: Int = Selection.getSelectionStart(editable)
            var end: Int = Selection.getSelectionEnd(editable)
            // An absent selection (-1) or a range selection is not handled here.
            if (start == -1 || end == -1 || start != end) {
                return false
            }
            if (isAfterDelete) {
                start = findTrailingSpanStart(editable, start, Math.max(before, 0))
                end = findTrailingSpanEnd(editable, end, Math.max(after, 0))
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                start = Math.max(start - before, 0)
                end = Math.min(end + after, editable.length)
            }
            val spans: Array<androidx.emoji2.text.EmojiSpan>? = editable.getSpans(start, end, androidx.emoji2.text.EmojiSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart: Int = editable.getSpanStart(span)
                    val spanEnd: Int = editable.getSpanEnd(span)
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }
                // Clamping keeps the widened range inside the text before the delete.
                start = Math.max(start, 0)
                end = Math.min(end, editable.length)
                // The delete is wrapped in a batch edit on the input connection.
                inputConnection.beginBatchEdit()
                editable.delete(start, end)
                inputConnection.endBatchEdit()
                return true
            }
            return false
        }

        /**
         * Walks back from offset over includeChars code points, counting a surrogate pair as one,
         * and returns the new offset. Reaching the start of the text early returns 0, unless the
         * walk stops inside a pair. A stray high surrogate, a low surrogate with no high one
         * before it, or bad arguments give -1. Example: 'a' followed by one pair, offset 3 and
         * includeChars 1: index 2 is the low half and index 1 the high half, so the result is 1.
         */
        private fun findTrailingSpanStart(charSequence: CharSequence?, offset: Int, includeChars: Int): Int {
            var offset = offset
            var length = charSequence!!.length
            var includeChars = includeChars
            if (offset < 0 || length < offset || includeChars < 0) {
                return -1
            }
            var isLowSurrogate = false
            while (includeChars != 0) {
                val previousOffset: Int = offset - 1
                if (previousOffset < 0) {
                    return if (isLowSurrogate) {
                        -1
                    } else 0
                }
                val previousOffsetChar: Char = charSequence.get(previousOffset)
                if (isLowSurrogate) {
                    if (!Character.isHighSurrogate(previousOffsetChar)) {
                        return -1
                    }
                    // the surrogate pair is complete and counts as one character
                    isLowSurrogate = false
                    includeChars--
                } else if (!Character.isSurrogate(previousOffsetChar)) {
                    includeChars--
                } else if (Character.isHighSurrogate(previousOffsetChar)) {
                    return -1
                } else {
                    isLowSurrogate = true
                }
                offset--
            }
            return offset
        }

        /**
         * Forward mirror of findTrailingSpanStart. Returns the offset after includeChars code
         * points, or the text length if the text ends cleanly. A stray surrogate, a pair cut off
         * by the end of the text, or bad arguments give -1. Example: a pair at 0..1 followed by
         * 'b', with start 0 and includeChars 1, returns 2.
         */
        private fun findTrailingSpanEnd(charSequence: CharSequence?, start: Int, includeChars: Int): Int {
            val length = charSequence!!.length
            var start = start
            var includeChars = includeChars
            if (start < 0 || length < start || includeChars < 0) {
                return -1
            }
            var isHighSurrogate = false
            while (includeChars != 0) {
                if (start >= length) {
                    return if (isHighSurrogate) {
                        -1
                    } else start
                }
                val nextChar: Char = charSequence.get(start)
                if (isHighSurrogate) {
                    if (!Character.isLowSurrogate(nextChar)) {
                        return -1
                    }
                    // the surrogate pair is complete and counts as one character
                    isHighSurrogate = false
                    includeChars--
                } else if (!Character.isSurrogate(nextChar)) {
                    includeChars--
                } else if (Character.isLowSurrogate(nextChar)) {
                    return -1
                } else {
                    isHighSurrogate = true
                }
                start++
            }
            return start
        }

        @JvmStatic
        fun toAndroidLogPriority(level: Level): Int {
            val value = level.intValue()
            if (value < 800) {
                if (value < 500) {
                    return 2
                }
                return 3
            }
            if (value < 900) {
                return 4
            }
            if (value < 1000) {
                return 5
            }
            return 6
        }

        @JvmStatic
        fun createRegistrationIntent(context: Context, openRegWith: AuthMode, intent: Intent?): Intent {
            val registrationIntent: Intent
            if (intent != null) {
                registrationIntent = Intent().setClass(context, RegistrationActivity::class.java)
                registrationIntent.putExtra("LAUNCHER", openRegWith.ordinal)
                registrationIntent.putExtra("DEEP_LINK_OBJECT", intent.getStringExtra("DEEP_LINK_OBJECT"))
                registrationIntent.putExtra("ARG_NOTIFICATION", intent.getStringExtra("ARG_NOTIFICATION"))
            } else {
                registrationIntent = Intent(context, RegistrationActivity::class.java)
                registrationIntent.putExtra("LAUNCHER", openRegWith.ordinal)
            }
            return registrationIntent
        }

        @JvmStatic
        fun createRegistrationModeIntent(signUp: Boolean, signIn: Boolean, signInNumber: String?, context: Context): Intent {
            val intent = Intent(context, RegistrationActivity::class.java)
            if (signUp) {
                val signup = AuthMode.signup
                intent.putExtra("LAUNCHER", 0)
                intent.putExtra("Tag_MODE", 1)
            }
            if (signIn) {
                val signup = AuthMode.signup
                intent.putExtra("LAUNCHER", 1)
                intent.putExtra("Tag_MODE", 2)
                if (signInNumber != null) {
                    intent.putExtra("sign_in_number", signInNumber)
                }
            }
            return intent
        }

        @JvmStatic
        fun parseErrorCodes(json: JSONObject): HashMap<Int, Set<Int>?>? {
            val items = json.optJSONArray("items")
            if (items == null || items.length() == 0) {
                return null
            }
            val codes = HashMap<Int, Set<Int>?>()
            for (i in 0 until items.length()) {
                val item = items.optJSONObject(i) ?: continue
                val code = item.optInt("code")
                if (code == 0) {
                    continue
                }
                val subcodesArray = item.optJSONArray("subcodes")
                var subcodes: HashSet<Int>? = null
                if (subcodesArray != null && subcodesArray.length() > 0) {
                    subcodes = HashSet()
                    for (j in 0 until subcodesArray.length()) {
                        val subcode = subcodesArray.optInt(j)
                        if (subcode != 0) {
                            subcodes.add(subcode)
                        }
                    }
                }
                codes[code] = subcodes
            }
            return codes
        }
    }

    /**
     * Tries a weight-suffixed family name first, then the plain name. The suffix comes from
     * weight/100 in integer division: up to W100 gives -thin, W200 and W300 give -light, W500
     * gives -medium, W800 to W1000 give -black, and other weights add nothing. Example: a family
     * named sans-serif at W500 tries sans-serif-medium.
     */
    override fun resolveFont(fontFamily: GenericFontFamily, fontWeight: FontWeight, fontStyle: Int): Typeface {
        var family = fontFamily.name

        val weight = fontWeight.weight / 100

        family += when {
            (weight in 0..1) -> {
                "-thin"
            }
            (weight in 2..3) -> {
                "-light"
            }
            (weight == 4) -> {
                ""
            }
            (weight == 5) -> {
                "-medium"
            }
            (weight in 6..7) -> {
                ""
            }
            (weight in 8..10) -> {
                "-black"
            }
            else -> ""
        }

        // Try the weight-suffixed family name first
        if (family.isNotEmpty()) {
            val resolved = createTypeface(family, fontWeight, fontStyle)

            val match = Typeface.create(Typeface.DEFAULT, TypefaceStyles.toTypefaceStyle(fontWeight, fontStyle))
            // The suffixed result counts as not found when it equals the default typeface in this
            // style, whether from Typeface.create on DEFAULT or from createTypeface with no
            // family. In that case the plain family name is used.
            val isPlatformDefault = resolved == match || resolved == createTypeface(null, fontWeight, fontStyle)

            if (!isPlatformDefault) {
                return resolved
            }
        }

        // Then fall back to the plain family name
        return createTypeface(fontFamily.name, fontWeight, fontStyle)
    }

    /**
     * Default family with the given weight and style, through createTypeface with no name.
     */
    override fun resolveDefaultFont(fontWeight: FontWeight, fontStyle: Int): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    /**
     * Every options value gets weight 1.
     */
    override fun getWeight(options: Options): Int = 1

    /**
     * The listener gets onStart as soon as it is added. No reference is kept, so it gets no later
     * lifecycle calls from here, and removeListener has nothing to undo.
     */
    override fun addListener(lifecycleListener: LifecycleListener) {
        lifecycleListener.onStart()
    }

    override fun removeListener(lifecycleListener: LifecycleListener) {
    }

    /**
     * Encodes each byte as two characters from HexDigits.HEX_DIGITS, high nibble first. Null in
     * gives null out, and an empty array gives an empty string.
     */
    override fun toHexString(b: ByteArray?): String? {
        if (b == null) {
            return null
        }
        val mChars = HexDigits.HEX_DIGITS
        val chars = CharArray(b.size shl 1)
        var i = 0
        for (j in b.indices) {
            val octet: Int = b[j].toInt()
            // Infix calls group left to right, so this is (octet and 240) ushr 4, and the mask
            // drops the sign extension of negative bytes. Example: byte -91 is 0xFFFFFFA5 as an
            // Int, which gives indices 10 and 5.
            chars[i++] = mChars[octet and 240 ushr 4]
            chars[i++] = mChars[octet and 15]
        }
        return String(chars)
    }

    @Throws(IOException::class)
    override fun get(ucsSignRequest: NetworkRequest): NetworkResponse {
        ucsSignRequest.url
        DebugLog.init()
        val request = Request.Builder()
                .url(ucsSignRequest.url)
                .headers(ucsSignRequest.headers.toHeaders())
                .build()
        return executeCall(request)
    }

    /**
     * Ignores the incoming void result and continues with an already completed Task holding true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    override fun initConfig(involvedType: Int,
                            networkType: Int) {
    }

    override fun isValid(data: Any, file: File, options: Options): Boolean {
        // data must be a Resource holding a GifDrawable, or the cast
        // throws. The drawable's GIF bytes are written as they are, without re-encoding.
        val drawable = (data as Resource<*>).get() as GifDrawable
        // Returns true once the bytes reach file, and false on IOException, with a warning logged
        // only when the GifEncoder tag is loggable at WARN. asReadOnlyBuffer has its own position,
        // so the drawable's buffer position is not moved.
        return try {
            ByteBufferUtil.toFile(drawable.buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    @Throws(CodecException::class)
    override fun hexToBytes(haxString: String): ByteArray {
        val chars = haxString.toCharArray()
        val length = chars.size
        if (length and 1 != 0) throw CodecException("Odd number of characters.");
        val res = ByteArray(length ushr 1)
        var i = 0;
        var j = 0
        while (i < length) {
            val digitL = Character.digit(chars[i], 16);
            if (digitL == -1) throw CodecException("Illegal hexadecimal character at index $i")
            val digitR = Character.digit(chars[++i], 16);
            if (digitR == -1) throw CodecException("Illegal hexadecimal character at index $i")
            // Infix calls group left to right, so the mask applies to the combined value, which is
            // already within 0 to 255.
            res[j++] = ((digitL shl 4) or digitR and 0xFF).toByte()
            i++
        }
        return res
    }

    override fun onApplyWindowInsets(view: View, insetsCompat: WindowInsetsCompat, relativePadding: RelativePadding): WindowInsetsCompat {
        // Bottom padding grows by the bottom system window inset
        relativePadding.bottom = insetsCompat.systemWindowInsetBottom + relativePadding.bottom
        val layoutDirection: Int = ViewCompat.getLayoutDirection(view)
        // 1 is ViewCompat.LAYOUT_DIRECTION_RTL. Start padding takes the right inset in RTL and
        // the left otherwise, and end padding takes the other one. Top padding is unchanged.
        val isRtl = layoutDirection == 1
        val insetLeft = insetsCompat.systemWindowInsetLeft
        val insetRight = insetsCompat.systemWindowInsetRight
        // Update horizontal padding
        relativePadding.start += if (isRtl) insetRight else insetLeft
        relativePadding.end += if (isRtl) insetLeft else insetRight
        // All four paddings are applied in relative form, so start and end follow the layout
        // direction. relativePadding is updated in place, and the insets are returned unchanged.
        ViewCompat.setPaddingRelative(
                view, relativePadding.start, relativePadding.top, relativePadding.end, relativePadding.bottom)
        return insetsCompat
    }

    /**
     * type 14 gives an empty TreeSet, 15 an empty ArrayList, and any other value an empty TreeMap,
     * with a new instance on each call. The tree-based results need comparable elements or keys,
     * or inserting throws ClassCastException.
     */
    override fun construct(): Any =
            when (type) {
                14 -> TreeSet<Any>()
                15 -> ArrayList<Any>()
                else -> TreeMap<Any, Any>()
            }

    /**
     * True for ExtendedCompatHelper and its subclasses, false for a plain CompatHelper.
     */
    open fun isSubtypeInstance(): Boolean {
        return this is ExtendedCompatHelper
    }

    @Throws(IOException::class)
    override fun post(ucsSignRequest: NetworkRequest): NetworkResponse {
        ucsSignRequest.url
        DebugLog.init()
        val requestBody = ucsSignRequest.body.toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder()
                .url(ucsSignRequest.url)
                .headers(ucsSignRequest.headers.toHeaders())
                .method("POST", requestBody)
                .build()
        return (executeCall(request))
    }

    @Synchronized
    open fun getErrorClassification(): ErrorClassification {
        if (ErrorClassification.defaultClassification == null) {
            ErrorClassification.defaultClassification = buildErrorClassification()
        }
        return ErrorClassification.defaultClassification as ErrorClassification
    }

    /**
     * Starts a new contour in sampler at (x, 0).
     */
    open fun moveTo(x: Float, y0: Float, y1: Float, sampler: Path) {
        sampler.moveTo(x, 0.0f)
    }

    /**
     * Resolves a URL through GrsClient with the context from GrsContextProvider, passing both
     * arguments through as given.
     */
    override fun synGetGrsUrl(grsBaseUrl: String?, indexFile: String?): String? {
        DebugLog.init()
        return GrsClient.synGetGrsUrl(GrsContextProvider.getContext(), grsBaseUrl, indexFile)
    }

    /**
     * type 9 prints "[LEVEL] message" to standard output, Level.OFF included. Any other type
     * writes to android.util.Log under the EventBus tag at the mapped priority and drops OFF.
     * Example: WARNING (900) is logged at priority 5.
     */
    open fun logToConsole(level: Level, message: String) = when (type) {
        9 -> println("[$level] $message")
        else -> {
            if (level != Level.OFF) {
                Log.println(toAndroidLogPriority(level), "EventBus", message)
            }
            Unit
        }
    }

    /**
     * Routes the same way as logToConsole. The stdout path prints the stack trace after the line,
     * and the Android path appends it to the message after a newline.
     */
    open fun logWithThrowable(level: Level, message: String, t: Throwable) = when (type) {
        9 -> with(System.out) {
            println("[$level] $message")
            t.printStackTrace(this)
        }
        else -> {
            if (level != Level.OFF) {
                Log.println(toAndroidLogPriority(level), "EventBus", message + "\n" + Log.getStackTraceString(t))
            }
            Unit
        }
    }
}
