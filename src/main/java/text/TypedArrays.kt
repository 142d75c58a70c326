package text

import android.content.res.TypedArray

/** The string at [index] of these styled attributes, or null when it is not set. */
fun TypedArray.getStringValue(index: Int): String? = getString(index)
