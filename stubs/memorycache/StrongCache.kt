// Stand-in for Coil's internal coil.memory.StrongMemoryCache (io.coil-kt:coil-base keeps it internal):
// the strong-reference bitmap cache app.bridge.TaggedDelegate's kind-26 role implements.
package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache.Key
import image.cache.CachedValue

interface StrongCache {
    fun get(key: Key): CachedValue?
    fun set(key: Key, bitmap: Bitmap, extras: Map<String, Any>)
    fun onTrimMemory(level: Int)
}
