// Stand-in for the analytics SDK's root-view lookup: the root of the activity's window.
package app.window

import android.app.Activity
import android.view.View

object RootViews {
    /** The root view of the activity's window, or null without an activity or window. */
    @JvmStatic
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
