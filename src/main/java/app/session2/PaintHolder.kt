package app.session2

import android.graphics.Paint

/** The paint that turned bitmaps are drawn with: bitmap filtering on, so they stay smooth. */
object PaintHolder {
    @JvmField
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}
