package com.gardelia.korek.components.lucky_wheel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * The wheel of a lucky wheel: one slice for each item, with its label. It turns so that a slice
 * stops under the pointer at the top, and tells [onRotationEnd] which one.
 */
class PielView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var items: List<Any?> = emptyList()
        set(value) {
            field = value
            invalidate()
        }
    var rounds = 5
    var onRotationEnd: ((Int) -> Unit)? = null

    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return
        val size = minOf(width, height).toFloat()
        oval.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        val sweep = 360f / items.size
        items.forEachIndexed { i, item ->
            // Slice 0 is centred under the pointer at the top when the wheel is not turned.
            val start = -90f - sweep / 2 + i * sweep
            slicePaint.color = if (i % 2 == 0) Color.rgb(0, 150, 136) else Color.rgb(230, 81, 0)
            canvas.drawArc(oval, start, sweep, true, slicePaint)
            val mid = Math.toRadians((start + sweep / 2).toDouble())
            val r = size * 0.33f
            canvas.drawText(item?.toString().orEmpty(), oval.centerX() + r * Math.cos(mid).toFloat(),
                oval.centerY() + r * Math.sin(mid).toFloat(), textPaint)
        }
    }

    /** Turns the wheel so that slice [index] stops under the pointer, spinning first when [animate]. */
    fun rotateTo(index: Int, animate: Boolean) {
        if (items.isEmpty()) return
        val target = 360f * rounds - index * 360f / items.size
        animate().cancel()
        if (!animate) {
            rotation = target % 360f
            stoppedAt(index)
            return
        }
        rotation %= 360f
        animate().rotation(target).setDuration(ROTATION_MS).setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animate().setListener(null)
                    rotation %= 360f
                    stoppedAt(index)
                }
            }).start()
    }

    /** The slice under the pointer is the wheel's description (what a screen reader says of it). */
    private fun stoppedAt(index: Int) {
        contentDescription = items.getOrNull(index)?.toString()
        onRotationEnd?.invoke(index)
    }

    /** Keeps the wheel turning while a result is awaited, starting from slice [index]. */
    fun startSpinAnimation(index: Int, animate: Boolean) {
        if (!animate || items.isEmpty()) return
        rotation = -index * 360f / items.size
        animate().rotationBy(360f * SPIN_ROUNDS).setDuration(ROTATION_MS * SPIN_ROUNDS)
            .setInterpolator(null).setListener(null).start()
    }

    private companion object {
        const val ROTATION_MS = 4000L
        const val SPIN_ROUNDS = 100
    }
}
