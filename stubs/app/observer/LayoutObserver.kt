// Stand-in for the analytics SDK's per-activity view observer (its own class is internal to the
// SDK): it follows the activity's layout passes and keeps the newest root view; it logs no events.
package app.observer

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import app.window.RootViews
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class LayoutObserver(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    val activityRef = WeakReference(activity)
    val isTracking = AtomicBoolean(false)

    /** The root view seen at the last layout pass, or null before the first. */
    var lastRootView: View? = null

    override fun onGlobalLayout() = process()

    /** Handles the current layout of the activity's window. */
    fun process() {
        lastRootView = RootViews.getRootView(activityRef.get())
    }

    companion object {
        /** One observer per activity, keyed by the activity's hashCode. */
        @JvmStatic
        val observers = HashMap<Int, LayoutObserver>()
    }
}
