package support

import android.util.LruCache
import app.bridge.TaggedDelegate
import coil.memory.MemoryCache.Key
import memorycache.StrongValue
import memorycache.WeakCache

/**
 * The strong bitmap cache's LRU map: entries are sized in bytes, and an entry that leaves it goes on
 * to the weak cache held in the owning delegate's data.
 */
class BitmapLruCache(maxSize: Int, private val owner: TaggedDelegate) : LruCache<Key, StrongValue>(maxSize) {
    override fun sizeOf(key: Key, value: StrongValue) = value.size

    override fun entryRemoved(evicted: Boolean, key: Key, oldValue: StrongValue, newValue: StrongValue?) {
        (owner.data as WeakCache).set(key, oldValue.bitmap, oldValue.extras, oldValue.size)
    }
}
