/*
 * Setting dotsCount rebuilds all dot views and re-applies the remembered selection, clamped to the
 * new count. setDotSelection only repaints the existing children, so for a new size it has to come
 * after dotsCount is set.
 */
package com.gardelia.korek.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A row of [dotsCount] round dots, one of them selected: drawn in the selected colour and scaled
 * by [selectedDotScaleFactor]. With [dotsClickable], a tap on a dot selects it and reaches
 * [onDotClick] with its index.
 */
class DotsIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var selectedDotScaleFactor = 1.4f
    var dotsClickable = false
    var onDotClick: ((Int) -> Unit)? = null
    var selectedIndex = 0
        private set

    var dotsCount = 0
        set(value) {
            field = value
            buildDots()
        }

    private val dotSize = (8 * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private fun buildDots() {
        removeAllViews()
        for (i in 0 until dotsCount) {
            val dot = ImageView(context)
            dot.tag = i
            // The listener is set on every dot but ignores taps unless dotsClickable is true at
            // tap time; onDotClick runs before the repaint.
            dot.setOnClickListener {
                if (dotsClickable) {
                    onDotClick?.invoke(i)
                    setDotSelection(i)
                }
            }
            addView(dot, LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) })
        }
        // Keeps the earlier selection if it still fits: selection 4 with a new count of 3 gives 2,
        // and a count of 0 gives 0.
        setDotSelection(selectedIndex.coerceAtMost(maxOf(dotsCount - 1, 0)))
    }

    /**
     * Repaints every child with a fresh oval drawable; an index outside the children is still
     * stored but leaves every dot unselected.
     */
    fun setDotSelection(index: Int) {
        selectedIndex = index
        for (i in 0 until childCount) {
            val dot = getChildAt(i) as ImageView
            val selected = i == index
            dot.setImageDrawable(GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (selected) SELECTED_COLOR else Color.LTGRAY)
            })
            // Scaling does not change the layout slot; with half-dot margins, a factor below 3
            // keeps the selected dot off its neighbours.
            val scale = if (selected) selectedDotScaleFactor else 1f
            dot.scaleX = scale
            dot.scaleY = scale
        }
    }

    private companion object {
        val SELECTED_COLOR = Color.rgb(0, 150, 136)
    }
}
