/*
 * Wraps a MutableCreationExtras seeded from the given extras and reads or writes its entries by
 * key.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras as ExtrasHolder
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyCreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Key as ExtraKey
import androidx.lifecycle.viewmodel.MutableCreationExtras

class MutableExtras(
    initialExtras: ExtrasHolder = EmptyCreationExtras
) {
    val map = MutableCreationExtras(initialExtras)

    fun getExtra(key: ExtraKey<*>): Any? = map[key]
    @Suppress("UNCHECKED_CAST")
    fun putExtra(key: ExtraKey<*>, value: Any?) {
        // The cast lets any value go under any key, whatever type the key declares.
        map[key as ExtraKey<Any?>] = value
    }
}
