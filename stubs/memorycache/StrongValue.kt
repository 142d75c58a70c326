// Stand-in for Coil's internal RealStrongMemoryCache.InternalValue: one strong-cache entry and its byte size.
package memorycache

import android.graphics.Bitmap

class StrongValue(val bitmap: Bitmap, val extras: Map<String, Any>, val size: Int)
