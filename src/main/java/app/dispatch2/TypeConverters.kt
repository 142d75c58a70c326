package app.dispatch2

import com.google.gson.Gson

/**
 * The database's type converters: the Gson that turns the list and object columns of a row into
 * JSON text and back. [target] is the same Gson under the name StoreDao reads.
 */
class TypeConverters(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField
    val gson: Gson = Gson()

    val target: Any get() = gson
}

/** The type converters under the name StoreDao uses. */
typealias Converters = TypeConverters
