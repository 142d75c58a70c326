package display

import android.app.Activity

/** Width of the activity's display in pixels; shortcut, news and banner cards are sized from it. */
fun Activity.screenWidth(): Int = resources.displayMetrics.widthPixels
