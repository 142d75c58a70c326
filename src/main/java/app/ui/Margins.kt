package app.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/** Sets the view's margins in dp; start and end follow the layout direction. Unnamed sides become 0. */
fun View.setMarginsDefaults(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
    val density = Resources.getSystem().displayMetrics.density
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(0, (top * density).toInt(), 0, (bottom * density).toInt())
    params.marginStart = (start * density).toInt()
    params.marginEnd = (end * density).toInt()
    layoutParams = params
}
