/*
 * Makes an image result behave as a value. Two results are equal when all seven properties match,
 * and hashCode mixes those same properties, so equal results hash alike.
 */
package app.image

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.request.ImageRequest
import coil.memory.MemoryCache

/**
 * Result of an image request, holding the drawable together with its request and cache keys.
 */
class DrawableResult(
    val drawable: Drawable,
    override val request: ImageRequest,
    val size: DataSource,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val fromCache: Boolean
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        // Same-instance comparisons return at once without checking any property.
        if (this === other) return true
        return other is DrawableResult &&
                drawable == other.drawable &&
                request == other.request &&
                size == other.size &&
                memoryCacheKey == other.memoryCacheKey &&
                diskCacheKey == other.diskCacheKey &&
                isSampled == other.isSampled &&
                fromCache == other.fromCache
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + size.hashCode()
        // Null cache keys add 0; each step multiplies the running value by 31 before adding the
        // next hash, so property order changes the result.
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + fromCache.hashCode()
        return result
    }

}
