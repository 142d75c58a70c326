/*
 * Routes Drawable.Callback events by kind. Kind 0 forwards them to a DrawableWrapper target's self
 * methods. Any other kind treats target as an AsyncDrawableState: invalidation bumps its
 * invalidateTick and refreshes its intrinsicSize, and runnables are posted to or removed from
 * HandlerHolder.mainHandler.
 */
package ui.drawable.callback

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper as WrappedDrawable
import androidx.compose.ui.geometry.Size
import app.painter.AsyncDrawableState
import app.painter.HandlerHolder

class DrawableCallbackAdapter(val kind: Int, val target: Any?) : Drawable.Callback {
	override fun invalidateDrawable(d: Drawable) {
		when (kind) {
			0 -> (target as WrappedDrawable).invalidateSelf()
			else -> {
				val state = target as AsyncDrawableState
				state.invalidateTick.value = state.invalidateTick.value + 1
				val drawable = state.drawable
				// Reads state.drawable, not d. If either side is negative the result is
				// Size.Unspecified: 48 by 32 gives Size(48f, 32f), while a width of -1 gives
				// Unspecified.
				val size = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0)
					Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
				else
					Size.Unspecified
				state.intrinsicSize.value = size
			}
		}
	}

	override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
		when (kind) {
			0 -> (target as WrappedDrawable).scheduleSelf(what, `when`)
			else -> HandlerHolder.mainHandler.value.postAtTime(what, `when`)
		}
	}

	override fun unscheduleDrawable(d: Drawable, what: Runnable) {
		when (kind) {
			0 -> (target as WrappedDrawable).unscheduleSelf(what)
			else -> HandlerHolder.mainHandler.value.removeCallbacks(what)
		}
	}
}
