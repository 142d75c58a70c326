// Stand-in for Coil's internal coil.memory.WeakMemoryCache (io.coil-kt:coil-base keeps it internal):
// takes the bitmaps the strong cache lets go of.
package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache.Key

interface WeakCache {
    fun set(key: Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
