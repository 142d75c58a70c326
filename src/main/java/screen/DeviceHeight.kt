package screen

import android.app.Activity

/** Height of the activity's display in pixels; the menu's redirection cards are sized from it. */
fun Activity.deviceHeight(): Int = resources.displayMetrics.heightPixels
