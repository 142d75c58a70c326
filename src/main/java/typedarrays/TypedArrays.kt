package typedarrays

import android.content.res.TypedArray

/** The string at [index] of these styled attributes, or "" when it is not set. */
fun TypedArray.getStringAttr(index: Int): String = getString(index).orEmpty()
