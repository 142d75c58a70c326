// Stand-in for the scrolling pager indicator library (not served by the registry): a plain row of
// dots, one per page of the attached pager, the current page drawn darker.
package ru.tinkoff.scrollingpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** Connects the indicator to a pager: reports its page count and current page. */
    interface PagerAttacher<T> {
        fun attachToPager(indicator: ScrollingPagerIndicator, pager: T)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotSize = 6 * resources.displayMetrics.density
    private var looped = false

    var dotCount = 0
        set(value) { field = value; invalidate() }

    var currentPosition = 0
        set(value) { field = if (dotCount == 0) 0 else if (looped) Math.floorMod(value, dotCount) else value.coerceIn(0, dotCount - 1); invalidate() }

    fun <T> attachToPager(pager: T, attacher: PagerAttacher<T>) = attacher.attachToPager(this, pager)

    fun setLooped(looped: Boolean) {
        this.looped = looped
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (dotCount * 2 * dotSize).toInt() + paddingLeft + paddingRight
        val height = (2 * dotSize).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val start = (width - dotCount * 2 * dotSize) / 2 + dotSize
        for (i in 0 until dotCount) {
            paint.color = if (i == currentPosition) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(start + i * 2 * dotSize, height / 2f, dotSize / 2, paint)
        }
    }
}
