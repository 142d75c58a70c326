package com.gardelia.korek.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * An open ring, 270 degrees wide, filled from its start in proportion to [progress] of [max].
 */
class ArcProgress(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var max = 100
        set(value) {
            field = value
            invalidate()
        }
    var progress = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
        }

    private val stroke = 10 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(trackPaint).apply { color = Color.rgb(0, 150, 136) }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = stroke / 2
        oval.set(half, half, width - half, height - half)
        canvas.drawArc(oval, START, SWEEP, false, trackPaint)
        if (max > 0) canvas.drawArc(oval, START, SWEEP * progress / max, false, progressPaint)
    }

    private companion object {
        const val START = 135f
        const val SWEEP = 270f
    }
}
