package app.permission

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

/**
 * A click listener wrapper that prevents rapid successive clicks from triggering the same action.
 *
 * When a user rapidly taps a button, each tap would otherwise fire the callback separately.
 * This wrapper ignores a click on a view that comes within [debounceIntervalMs] of the
 * previous click on the same view.
 *
 * Usage is identical to a regular [View.OnClickListener] — just wrap your existing listener:
 *
 * binding.addVoucherCta.setOnClickListener(
 *     DebouncedClickListener { /* your logic here */ }
 * )
 *
 * @param delegate The original [View.OnClickListener] to invoke when the click is accepted.
 */
class DebouncedClickListener(
    val delegate: View.OnClickListener
) : View.OnClickListener {

    companion object {
        /** Minimum gap between two clicks: 500 ms. */
        private const val DEFAULT_DEBOUNCE_MS = 500L
    }

    /** Minimum gap in milliseconds after the previous click for a click to be accepted. */
    val debounceIntervalMs: Long = DEFAULT_DEBOUNCE_MS

    /**
     * Tracks the last click timestamp per [View] instance using a [WeakHashMap].
     * Entries are automatically removed when the view is garbage-collected, so no manual cleanup is required.
     */
    val lastClickTimes = WeakHashMap<View, Long>()

    override fun onClick(clickedView: View) {
        // uptimeMillis is monotonic, so wall-clock changes cannot reopen or block the window.
        val now = SystemClock.uptimeMillis()
        val lastTime = lastClickTimes[clickedView]

        // The timestamp updates even for ignored clicks, so the window slides. Taps every 300 ms
        // keep being ignored after the first one.
        lastClickTimes[clickedView] = now

        // Strictly greater: a click exactly 500 ms after the previous one is still ignored.
        if (lastTime == null || abs(now - lastTime) > debounceIntervalMs) {
            delegate.onClick(clickedView)
        }
    }
}
