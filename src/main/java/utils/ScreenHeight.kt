package utils

import android.app.Activity

/** Height of the activity's display in pixels; offer sheets take their peek height from it. */
fun Activity.getScreenHeight(): Int = resources.displayMetrics.heightPixels
