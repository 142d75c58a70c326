/*
 * Paints a cached mask over the layout's children after they draw. The mask is a white bitmap the
 * size of the view with a path cleared out of it. The path covers the whole rectangle except the
 * two bottom corners, which it rounds, so only the wedges outside those curves stay white. The
 * bitmap is rebuilt only when the view's size changes, and each rebuild resets cornerRadius to 80.
 */
package com.gardelia.korek.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.RelativeLayout

class RoundedCornerLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField
    var cornerRadius = 0f
    @JvmField
    var cachedBitmap: Bitmap? = null

    init {
        // Without this, a ViewGroup can be drawn through dispatchDraw alone, and the draw override
        // below would be skipped.
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The mask is built from the current size and reused on every later draw until the size
        // changes.
        if (cachedBitmap == null || cachedBitmap!!.width != width || cachedBitmap!!.height != height) {
            // Pre-compute the rounded corner mask for this size
            cornerRadius = 80f // Set the desired corner radius value here
            val width = width
            val height = height

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val maskCanvas = Canvas(bitmap)
            val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            maskPaint.color = Color.WHITE
            maskCanvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)

            maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

            val path = Path()
            val rx = Math.max(0f, cornerRadius)
            val ry = Math.max(0f, cornerRadius)
            val innerWidth = width - 0f
            val innerHeight = height - 0f

            val halfWidth = innerWidth / 2
            // Clamping keeps opposite corners from overlapping. At 300 by 200 with radius 80, rx
            // and ry stay 80 and the straight runs are 140 and 40. At a height of 100, ry drops to
            // 50 and the vertical run to 0.
            val rxClamped = if (rx > halfWidth) halfWidth else rx

            val halfHeight = innerHeight / 2
            val ryClamped = if (ry > halfHeight) halfHeight else ry

            val widthMinusCorners = innerWidth - 2 * rxClamped
            val heightMinusCorners = innerHeight - 2 * ryClamped

            // Goes up to the top-right, runs along a square top edge and down the left side, then
            // curves through each bottom corner and returns up the right edge.
            path.moveTo(width.toFloat(), 0f + ryClamped)
            path.rLineTo(0f, -ryClamped)
            path.rLineTo(-rxClamped, 0f)
            path.rLineTo(-widthMinusCorners, 0f)
            path.rLineTo(-rxClamped, 0f)
            path.rLineTo(0f, ryClamped)
            path.rLineTo(0f, heightMinusCorners)

            path.rQuadTo(0f, ryClamped, rxClamped, ryClamped)
            path.rLineTo(widthMinusCorners, 0f)
            path.rQuadTo(rxClamped, 0f, rxClamped, -ryClamped)
            path.rLineTo(0f, -heightMinusCorners)
            path.close()

            maskCanvas.drawPath(path, maskPaint)

            cachedBitmap = bitmap
        }

        // Draw the cached bitmap with the rounded corner mask
        canvas.drawBitmap(cachedBitmap!!, 0f, 0f, paint)
    }
}
