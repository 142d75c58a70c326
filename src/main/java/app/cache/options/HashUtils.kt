/*
 * Holds stateless helpers in a companion object. They fold a Float or Boolean hash into a running
 * value, build strings and maps, and record values with a Compose composer. Two lookups turn small
 * integer codes into state names. None keeps state between calls; each works only on its arguments
 * and any builder, map or list passed in.
 */
package app.cache.options

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.ReflectionFactory

abstract class HashUtils {

    companion object {

        /**
         * Returns (floatValue.hashCode() + offset) * multiplier, and Int overflow wraps. For
         * example, 0.0f hashes to 0, so offset 7 and multiplier 31 give 217.
         */
        fun combineFloatHash(
            floatValue: Float,
            offset: Int,
            multiplier: Int
        ): Int {

            val floatHash = floatValue.hashCode()

            val intermediate = floatHash + offset
            val finalResult = intermediate * multiplier

            return finalResult
        }

        /**
         * Same pattern for a Boolean: true hashes to 1231 and false to 1237. So initial 0,
         * multiplier 31 and flag true give 1231 * 31 = 38161.
         */
        fun combineBooleanHash(
            initial: Int,
            multiplier: Int,
            flag: Boolean
        ): Int {

            val flagHash = flag.hashCode()

            val combined = flagHash + initial
            val result = combined * multiplier

            return result
        }

        /**
         * Produces prefix, then the decimal intValue, then suffix; for example 5 with w= and px
         * gives w=5px.
         */
        fun concatWithInt(
            intValue: Int,
            prefix: String,
            suffix: String
        ): String {

            val builder = StringBuilder(prefix)

            builder.append(intValue)
            builder.append(suffix)

            val value : String = builder.toString()

            return value
        }

        fun concatStrings(a: String, b: String): String {
            val sb =
                StringBuilder(a)
                    .append(b)
            return sb.toString()
        }

        /**
         * Appends to the caller's builder, so the added text stays there. It returns the builder's
         * whole contents, not only the appended part; appendIntAndChar behaves the same way.
         */
        fun appendFloatAndChar(builder: StringBuilder, value: Float, c: Char): String {

            builder.append(value)
            builder.append(c)

            return builder.toString()
        }

        fun appendIntAndChar(
            builder: StringBuilder,
            value: Int,
            c: Char
        ): String {

            builder.append(value)
            builder.append(c)

            return builder.toString()
        }

        /**
         * Builds a Kotlin function reference from the given arity, owner class, name and JVM
         * signature, with flags 0.
         */
        fun createFunctionReference(
            owner: Class<*>,
            name: String,
            signature: String,
            arity: Int,
            factory: ReflectionFactory
        ): FunctionReferenceImpl {

            val ref = FunctionReferenceImpl(arity, owner, name, signature, 0)

            return ref
        }

        /**
         * k2 is written after k1, so when both keys are equal the map keeps v2.
         */
        fun putTwoEntries(
            k1: Int,
            map: HashMap<Int, String>,
            v1: String,
            k2: Int,
            v2: String
        ) {

                map[k1] = v1
                map[k2] = v2
        }

        /**
         * colorValue is read as the packed unsigned 64-bit Compose color value. Its toString text
         * is appended, followed by suffix.
         */
        fun appendColor(
            colorValue: Long,
            builder: StringBuilder,
            suffix: String
        ) {

            val colorStr =
                Color(colorValue.toULong()).toString()

            builder.append(colorStr)
            builder.append(suffix)
        }

        /**
         * Calls changed for the first to fourth flag in this order. The order matters because the
         * composer compares each value with the one stored at the same position in the previous
         * composition.
         */
        fun writeFourBooleans(
            composer: Composer,
            first: Boolean,
            second: Boolean,
            third: Boolean,
            fourth: Boolean
        ) {

            val composer2 = composer

            composer2.changed(first)
            composer2.changed(second)
            composer2.changed(third)
            composer2.changed(fourth)
        }

        /**
         * toInt throws NumberFormatException for text that is not a decimal Int or is outside Int
         * range, and then nothing is added to the list.
         */
        fun parseAndAddInt(
            input: String,
            list: ArrayList<Int>
        ) {

            val value: Int = input.toInt()

            list.add(value)
        }

        fun appendAll(
            builder: StringBuilder,
            p0: String,
            p1: String,
            p2: String,
            p3: String
        ) {

            val b = builder

            b.append(p0)
            b.append(p1)
            b.append(p2)
            b.append(p3)
        }

        /**
         * Maps codes 1 to 5 to source names. Any other code, 0 included, yields the four-letter
         * text null rather than a null reference.
         */
        fun dataSourceName(i: Int): String? = when (i) {
            1 -> "LOCAL"
            2 -> "REMOTE"
            3 -> "DATA_DISK_CACHE"
            4 -> "RESOURCE_DISK_CACHE"
            5 -> "MEMORY_CACHE"
            else -> "null"
        }


        /**
         * Same scheme for codes 1 to 6: for example, 4 gives SOURCE and 7 gives the text null.
         */
        fun entryStateName(i: Int): String? = when (i) {
            1 -> "INITIALIZE"
            2 -> "RESOURCE_CACHE"
            3 -> "DATA_CACHE"
            4 -> "SOURCE"
            5 -> "ENCODE"
            6 -> "FINISHED"
            else -> "null"
        }
    }
}
