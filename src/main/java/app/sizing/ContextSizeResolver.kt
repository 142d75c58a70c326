/*
 * Resolves a square size from the display: both sides use the larger screen dimension in pixels,
 * so 1080×2340 gives 2340×2340 in either orientation. Two resolvers are equal when their contexts
 * are equal.
 */
package app.sizing

import android.content.Context
import android.util.DisplayMetrics

class ContextSizeResolver(val context: Context) : SizeResolver {
    override suspend fun resolveSize(): SizeValue {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        val max = PixelSize(Math.max(metrics.widthPixels, metrics.heightPixels))
        return SizeValue(max, max)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ContextSizeResolver && context == other.context)
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
