package image.cache

import android.graphics.Bitmap

class CachedValue(
    /** The cached [Bitmap]. */
    val bitmap: Bitmap,
    /** Stores extra data for the cached image. */
    val extras: Map<String, Any>
) {

    override fun equals(other: Any?) =
        this === other || other is CachedValue && bitmap == other.bitmap && extras == other.extras

    /**
     * Combines the same two fields that equals compares, so equal values hash alike.
     */
    override fun hashCode() = 31 * bitmap.hashCode() + extras.hashCode()

    override fun toString() = "Value(bitmap=$bitmap, extras=$extras)"
}
