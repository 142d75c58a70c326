/*
 * A read-only progress bar with no thumb and no padding, drawn with a custom progress drawable and
 * held at a fixed height of 4dp.
 */
package com.gardelia.korek.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar

class KorekSeekbar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {
    init {
        progressDrawable = AppCompatResources.getDrawable(
            context,
            2131231220
        )
        thumb = null // Remove the default thumb
        isIndeterminate = false // Ensure it's not indeterminate
        isEnabled = false // Non-interactive
        setPadding(0, 0, 0, 0) // Remove padding
    }

    /**
     * The height is reset on every draw, overriding any height from the layout. With a density of
     * 2.5, for example, it is 4 × 2.5 = 10 pixels.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Keep the bar 4dp high
        val params = layoutParams
        params.height = (4 * resources.displayMetrics.density).toInt()
        layoutParams = params
    }

    /**
     * Either overload replaces the drawable set in init: one takes a drawable object, the other a
     * resource ID resolved through AppCompat.
     */
    fun setDrawable(drawable: Drawable) {
        progressDrawable = drawable
    }

    fun setDrawable(@DrawableRes drawable: Int) {
        progressDrawable = AppCompatResources.getDrawable(context, drawable)
    }
}
