/*
 * Draws everything in onDraw from state fields whose setters call invalidate, so a change shows on
 * the next frame. The grey track and the coloured fill share one oval inset by half the stroke,
 * keeping the round caps inside the view.
 */
package com.gardelia.korek.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * An open ring, 270 degrees wide, filled from its start in proportion to [progress] of [max], with a
 * picture in its centre and [bottomText] under it.
 */
class ArcProgress(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var max = 100
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Clamped to 0..max at the time it is set: 150 with max 100 stores 100.
     */
    var progress = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
        }

    var bottomText: String? = null
        set(value) {
            field = value
            invalidate()
        }
    private var image: Drawable? = null

    /** Shows the drawable [resId] in the ring's centre. */
    fun setImage(resId: Int) {
        image = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    /**
     * Ten density-independent pixels converted to pixels.
     */
    private val stroke = 10 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = Color.LTGRAY
    }
    /**
     * Copies the track paint, so the fill gets the same stroke width and round caps, with a
     * different colour.
     */
    private val progressPaint = Paint(trackPaint).apply { color = Color.rgb(0, 150, 136) }
    private val oval = RectF()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = stroke / 2
        oval.set(half, half, width - half, height - half)
        canvas.drawArc(oval, START, SWEEP, false, trackPaint)
        // The fill scales linearly: progress 25 of max 100 sweeps 270 * 25 / 100 = 67.5 degrees.
        // The max > 0 test keeps a zero max from dividing.
        if (max > 0) canvas.drawArc(oval, START, SWEEP * progress / max, false, progressPaint)
        // A centred square one third of the smaller side, in integer pixels: a 200 by 150 view
        // gets side 50 and bounds 75..125 by 50..100.
        val side = minOf(width, height) / 3
        image?.run {
            setBounds((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2)
            draw(canvas)
        }
        // Baseline one stroke width above the bottom, inside the gap the arc leaves.
        bottomText?.let { canvas.drawText(it, width / 2f, height - stroke, textPaint) }
    }

    private companion object {
        /**
         * Canvas angles run clockwise from three o'clock: a start at 135 is lower left and 270
         * degrees later the arc ends at 45, lower right, leaving a gap at the bottom.
         */
        const val START = 135f
        const val SWEEP = 270f
    }
}
