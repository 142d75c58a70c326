package app.text

import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/**
 * Reads string attributes of a custom view's styled attributes.
 */
object TypedArrayHelper {
    /** The string at [index], or "" when the attribute is not set. */
    fun getString(typedArray: TypedArray, index: Int): String = typedArray.getString(index).orEmpty()

    fun readString(typedArray: TypedArray, index: Int): String = typedArray.getString(index).orEmpty()

    /** The string at [index], or "" when the attribute is not set. */
    fun getStringOrEmpty(typedArray: TypedArray, index: Int): String = typedArray.getString(index).orEmpty()
}

/** The string at [index], or "" when the attribute is not set. */
fun TypedArray.getStringOrEmpty(index: Int): String = getString(index).orEmpty()

/** The drawable [id], themed by no theme; null for 0. */
fun Resources.getDrawableCompat(id: Int): Drawable? = if (id == 0) null else ResourcesCompat.getDrawable(this, id, null)
