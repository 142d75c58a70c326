/*
 * Collects many small, unrelated interface implementations in one class, with the integer type
 * field, fixed by whichever constructor ran, choosing the result of o() and toString(). Instance
 * methods forward log calls to LiteSdkLog, encode and decode URL-safe Base64, and build typefaces
 * through the shared createTypeface helper, while most other overrides do nothing or return a
 * fixed value. The companion object holds stateless helpers: createConstraints packs four size
 * bounds into one Long after bitsNeedForSize checks that they fit, log builds a LogRecord and
 * writes it through sanitize, and binarySearch looks up a dot-joined label sequence in a sorted,
 * newline-separated byte table.
 */
package app.compat2

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.v_2
import androidx.navigation.NavControllerViewModel
import androidx.navigation.i0_2
import androidx.navigation.o_2
import ap.Decoder
import ap.Encoder
import ar.Controller
import b2.FontStyles
import b2.TypefaceFactory
import bn.LiteSdkLog
import bn.LogRecord
import com.bumptech.glide.manager.g_2
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.e
import com.google.gson.internal.m_2
import com.google.gson.internal.n_2
import com.huawei.wisesecurity.kfs.exception.CodecException
import com.huawei.wisesecurity.kfs.exception.KfsException
import app.prefs.PrefsMigration as AppPreferences
import h1.CanvasDrawer
import hr.ValueConsumer
import java.nio.charset.StandardCharsets
import java.text.Normalizer
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import app.offers4.HomeInteraction
import vp.Logger

open class CompatHelper : Logger, Encoder, Decoder, Controller, TypefaceFactory, g_2, n_2<Any>, CanvasDrawer,
    Continuation<Any?, Any?>, ValueConsumer {

    /**
     * Set exactly once by each constructor (0, the given value, 20 or 13); o() reads 14 and 15 and
     * toString() reads 26, so those values only arrive through the Int constructor.
     */
    @JvmField
    val type: Int

    /**
     * Installs the keystore provider by reflection: getMethod looks up a public no-argument
     * install method and invoke(null) calls it as a static method. Any reflective failure, such as
     * the class being absent, is rethrown as KfsException carrying the original message.
     */
    @Throws(KfsException::class)
    constructor() {
        type = 0
        try {
            val method = Class.forName("com.huawei.security.keystore.HwUniversalKeyStoreProvider")
                .getMethod("install")
            method.isAccessible = true
            method.invoke(null)
        } catch (exception: ReflectiveOperationException) {
            throw KfsException("install HwKeyStore fail:" + exception.message)
        }
    }

    constructor(type: Int) {
        this.type = type
    }

    constructor(interaction: HomeInteraction) {
        type = 20
        // Asks for an in-app review once the launch counter reaches 3, then disables it.
        if (AppPreferences.preferences.getInt("com.gardelia.korek.pref_launch_count", -1) == 3) {
            // Every exception here is swallowed, including the ClassCastException raised when
            // interaction is not a HomeFragment, so a failed request never stops construction.
            try {
                val activity: Context? = (interaction as HomeFragment).activity
                // A detached fragment returns a null activity, in which case nothing is requested
                // but the counter is still reset below.
                if (activity != null) {
                    val applicationContext = activity.applicationContext
                    // Falls back to the first application context when the second lookup yields
                    // null.
                    val context = applicationContext.applicationContext ?: applicationContext
                    val reviewManager = com.google.android.play.core.review.b_2(e(context))
                    reviewManager.b().b(androidx.navigation.ui.e(reviewManager, 6, activity))
                }
            } catch (exception: Exception) {
            }
            // Runs whether or not the request succeeded, so the block executes once each time the
            // stored count equals 3; a missing preference reads as -1 and is skipped.
            AppPreferences.preferences.edit().putInt("com.gardelia.korek.pref_launch_count", -1).apply()
        }
    }

    /**
     * Only records type 13; the values and animator arguments are neither stored nor used.
     */
    constructor(values: IntArray, animator: ValueAnimator) {
        type = 13
    }

    override fun begin() {}

    override fun accept(value: Any?) {}

    override fun b(activity: Activity) {}

    override fun createNamed(name: GenericFontFamily, fontWeight: FontWeight, fontStyle: Int): Typeface {
        return createTypeface(name.c, fontWeight, fontStyle)
    }

    override fun d(tag: String?, message: String?) {
        LiteSdkLog.debug()
    }

    override fun e(tag: String?, message: String?) {
        LiteSdkLog.error(tag, message)
    }

    override fun draw(canvas: Canvas): Boolean {
        return true
    }

    /**
     * Uses '-' and '_' in place of '+' and '/' and emits no line breaks; '=' padding is kept
     * because NO_PADDING is not set, so the output round-trips through decode.
     */
    override fun encode(bytes: ByteArray): String {
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
    }

    override fun createDefault(fontWeight: FontWeight, fontStyle: Int): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    override fun i(tag: String?, message: String?) {
        LiteSdkLog.info(tag, message)
    }

    /**
     * Reverses encode with the same URL-safe alphabet; malformed input makes Base64.decode throw
     * IllegalArgumentException, which surfaces as CodecException with the original message.
     */
    @Throws(CodecException::class)
    override fun decode(text: String): ByteArray {
        try {
            return Base64.decode(text, Base64.URL_SAFE)
        } catch (exception: Exception) {
            throw CodecException("Base64 decode fail : " + exception.message)
        }
    }

    /**
     * Returns a new, empty container on every call, chosen by type: 14 gives an ArrayDeque, 15 a
     * ConcurrentHashMap, and every other type, including 0, an m_2 built with true.
     */
    override fun o(): Any {
        return when (type) {
            14 -> ArrayDeque<Any>()
            15 -> ConcurrentHashMap<Any, Any>()
            else -> m_2<Any, Any>(true)
        }
    }

    /**
     * Obtain app signature information.
     *
     * @param pm android.content.pm.PackageManager
     * @param pkgName Package name
     * @return Set of signature information
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(pm: PackageManager, pkgName: String): Array<Signature>? {
        // Throws NameNotFoundException when pkgName is not installed; the returned signatures
        // array itself may be null.
        val packInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES)
        return packInfo.signatures
    }

    /**
     * Ignores the task and always returns null as the continuation result.
     */
    override fun then(task: Task<Any?>): Any? {
        return null
    }

    /**
     * Only type 26 gets the fixed name; every other type keeps the default Object string.
     */
    override fun toString(): String {
        return when (type) {
            26 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    override fun w(tag: String?, message: String?) {
        LiteSdkLog.warn(tag, message)
    }

    /**
     * Ignores flag and returns the same instance, so chained calls keep working on this object.
     */
    override fun setFlag(flag: Boolean): Controller {
        return this
    }

    override fun end() {}

    companion object {
        /**
         * Volatile, so a write from one thread is seen by others; defaultInstance and
         * sharedInstance have no such guarantee. None of the three is assigned in this class.
         */
        @Volatile
        @JvmField
        var instance: CompatHelper? = null

        @JvmField
        var defaultInstance: CompatHelper? = null

        @JvmField
        var sharedInstance: CompatHelper? = null

        /**
         * Picks how many bits a size bound needs, with strict upper limits so the max value plus
         * one stored by createConstraints still fits: 8190 needs 13 bits because 8191 fits in 13,
         * while 8191 needs 15. For example 100 gives 13, 10000 gives 15, 40000 gives 16, 100000
         * gives 18, and 262143 or more throws.
         */
        @JvmStatic
        fun bitsNeedForSize(size: Int): Int {
            return if (size < 8191) {
                13
            } else if (size < 32767) {
                15
            } else if (size < 65535) {
                16
            } else {
                if (size >= 262143) {
                    throw IllegalArgumentException("Can't represent a size of $size in Constraints")
                }
                18
            }
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: i0_2,
            arguments: Bundle?,
            hostLifecycleState: v_2,
            viewModel: NavControllerViewModel?
        ): o_2 {
            // Each call makes a fresh random UUID string as the entry id, so two entries for the
            // same destination and arguments never share an id; the last constructor argument is
            // passed as null.
            val id = UUID.randomUUID().toString()
            return o_2(context, destination, arguments, hostLifecycleState, viewModel, id, null)
        }

        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
            // Shortcut for the plain case: style 0, weight FontWeight.f and no family name reuse
            // Typeface.DEFAULT instead of creating a new typeface.
            if (FontStyles.isSame(fontStyle, 0) && fontWeight == FontWeight.f && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            // Otherwise builds a base family, the named family in NORMAL style or DEFAULT when no
            // name is given, then applies the numeric weight and sets italic only when fontStyle
            // matches 1.
            return Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL),
                fontWeight.weight,
                FontStyles.isSame(fontStyle, 1)
            )
        }

        /**
         * Packs the width and height bounds into a single Long; the width's bit size picks
         * how the remaining bits are shared.
         */
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded maximum carries no size, so the minimum decides the bit count instead;
            // maxHeight Int.MAX_VALUE with minHeight 50 sizes on 50.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsNeedForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsNeedForSize(widthValue)
            // Both sizes must share 31 bits of the Long; width 100000 (18 bits) with height 40000
            // (16 bits) needs 34 and throws.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of $widthValue and height of $heightValue in Constraints"
                )
            }
            // Encodes the width's bit count as a two-bit code kept in the lowest bits, which also
            // selects the height offset from Constraints.b below.
            val focus = when (widthBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }
            // Maxima are stored plus one so that 0 can mean unbounded; a bound of 100 is stored as
            // 101.
            val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            val minHeightOffset = Constraints.b[focus.toInt()]
            // Layout: focus in bits 0-1, minWidth from bit 2, maxWidth from bit 33, minHeight at
            // the offset picked by focus and maxHeight 31 bits above it. For fixedConstraints(100,
            // 50) focus is 3, the low bits become 3 or (100 shl 2) = 403, and 101 lands at bit 33.
            return (maxWidthValue.toLong() shl 33) or
                (focus or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl minHeightOffset) or
                (maxHeightValue.toLong() shl (minHeightOffset + 31))
        }

        @JvmStatic
        fun fixedConstraints(width: Int, height: Int): Long {
            // Rejects negatives up front, then pins min and max to the same value so the result
            // allows only that exact size.
            if (width < 0 || height < 0) {
                val message = "width($width) and height($height) must be >= 0"
                throw IllegalArgumentException(message)
            }
            return createConstraints(width, width, height, height)
        }

        @JvmStatic
        fun buildLogRecord(priority: Int, tag: String?, message: String?, throwable: RuntimeException?): LogRecord {
            // Prefixes the tag with LITE_SDK- and appends the message, a newline and the
            // throwable's stack trace; Log.getStackTraceString returns an empty string for a null
            // throwable, so log leaves just the message and newline.
            val record = LogRecord(priority, "LITE_SDK-$tag")
            record.builder.append(message).append('\n').append(Log.getStackTraceString(throwable))
            return record
        }

        @JvmStatic
        fun sanitize(text: String?): String {
            if (text != null) {
                // NFKC folds compatibility characters into their standard forms; the replace calls
                // then remove the two-character sequences backslash-n and backslash-r. Null text
                // yields an empty string.
                return Normalizer.normalize(text, Normalizer.Form.NFKC).replace("\\n", "").replace("\\r", "")
            }
            return ""
        }

        @JvmStatic
        fun log(priority: Int, tag: String?, message: String?) {
            // Builds the record without a throwable and writes the sanitized header and body
            // through Log.println, using the caller's raw tag rather than the prefixed one inside
            // the record.
            val record = buildLogRecord(priority, tag, message, null)
            Log.println(priority, tag, sanitize(record.header() + record.body()))
        }

        /**
         * Binary search over newline-separated entries in [bytes], comparing each entry with
         * [labels] joined by dots starting at [labelIndex]. Returns the matching entry or null.
         */
        @JvmStatic
        fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // low and high are byte offsets into bytes, with high exclusive; each round narrows
            // them to one side of the entry under the midpoint.
            var low = 0
            var high = bytes.size
            while (low < high) {
                // Steps back from the midpoint to the preceding newline (byte 10) to find where
                // that entry starts; reaching -1 means it is the first entry, starting at 0.
                var newlineIndex = (low + high) / 2
                while (newlineIndex > -1 && bytes[newlineIndex] != 10.toByte()) {
                    newlineIndex--
                }
                val start = newlineIndex + 1
                // Scans forward with no bounds check, so bytes must end with a newline and each
                // entry must hold at least one byte before its newline.
                var end = 1
                while (bytes[start + end] != 10.toByte()) {
                    end++
                }
                val entryEnd = start + end
                val entryLength = entryEnd - start
                var currentLabel = labelIndex
                var expectDot = false
                var labelByte = 0
                var entryByte = 0
                var compare: Int
                // Compares the labels, joined with '.' (byte 46) between them, against the entry
                // byte by byte as unsigned values, stopping at the first difference, the entry's
                // end or the last label's end.
                while (true) {
                    val hostByte: Int
                    if (expectDot) {
                        hostByte = 46
                        expectDot = false
                    } else {
                        hostByte = labels[currentLabel][labelByte].toInt() and 0xff
                    }
                    compare = hostByte - (bytes[start + entryByte].toInt() and 0xff)
                    if (compare != 0) {
                        break
                    }
                    entryByte++
                    labelByte++
                    if (entryByte == entryLength) {
                        break
                    }
                    if (labels[currentLabel].size != labelByte) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    // Set to -1 so that the increment after emitting the dot brings it to 0, the
                    // first byte of the next label.
                    labelByte = -1
                }
                // A positive compare means the labels sort after this entry, so the search moves
                // past its newline; a negative one falls through to high = newlineIndex.
                if (compare >= 0) {
                    if (compare > 0) {
                        low = entryEnd + 1
                        continue
                    }
                    // On an equal prefix the unmatched lengths decide, with hostRemaining summing
                    // the unused bytes of the current and later labels. For labels co and uk
                    // against entry co.uk both are 0 and the entry is returned; against entry co
                    // the labels still have 2 bytes, so the search moves right.
                    val entryRemaining = entryLength - entryByte
                    var hostRemaining = labels[currentLabel].size - labelByte
                    for (index in currentLabel + 1 until labels.size) {
                        hostRemaining += labels[index].size
                    }
                    if (hostRemaining >= entryRemaining) {
                        if (hostRemaining <= entryRemaining) {
                            return String(bytes, start, entryLength, StandardCharsets.UTF_8)
                        }
                        low = entryEnd + 1
                        continue
                    }
                }
                // Either the labels sort before this entry or the entry is longer than the labels,
                // so only what precedes it stays in range.
                high = newlineIndex
            }
            return null
        }
    }
}
