/*
 * Draws a full grey track ring with a coloured arc over it that starts at the top and sweeps
 * progress percent of 360 degrees. setProgress clamps the value and posts a redraw to the view's
 * message queue, while setProgressBarColor redraws at once.
 */
package com.gardelia.korek.components.consumption

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A round consumption meter: a grey ring with an arc over it for the used share, 0 to 100.
 */
class RoundConsumptionProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var progress = 0f
    private val stroke = 6 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.LTGRAY
    }
    /**
     * Copies the track paint's stroke style and width, then rounds the arc's ends.
     */
    private val barPaint = Paint(trackPaint).apply {
        strokeCap = Paint.Cap.ROUND
        color = Color.rgb(0, 150, 136)
    }
    private val oval = RectF()

    fun setProgressBarColor(color: Int) {
        barPaint.color = color
        invalidate()
    }

    fun setProgress(value: Float) {
        // Out-of-range input is clamped: 130 draws as a full ring, and -5 draws no arc.
        progress = value.coerceIn(0f, 100f)
        post { updateProgress(this) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting the oval by half the stroke keeps the thick line inside the view's bounds.
        val half = stroke / 2
        oval.set(half, half, width - half, height - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // Starts at -90 degrees, which is the top; at progress 25 it sweeps 90 degrees, ending at
        // the right side.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, barPaint)
    }

    companion object {
        /** Redraws [bar] with its current progress. */
        fun updateProgress(bar: RoundConsumptionProgressBar) = bar.invalidate()
    }
}
