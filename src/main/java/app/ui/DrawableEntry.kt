/*
 * Pairs a drawable with a retained flag and gives it value equality, so two entries are equal
 * exactly when their drawables are equal and their flags match.
 */
package app.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DrawableEntry(
    drawable: BitmapDrawable,
    retained: Boolean,
) {
    val drawable: Drawable = drawable
    val retained: Boolean = retained

    override fun equals(other: Any?): Boolean {
        var equal = true
        if (this === other) {
            return true
        }
        if (other is DrawableEntry) {
            val entry = other
            val otherDrawable = entry.drawable
            if (this.drawable == otherDrawable && retained == entry.retained) {
                return equal
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash uses the same two fields that equals compares, so equal entries always get
        // equal hashes.
        val hash = drawable.hashCode() * 31
        val retainedHash = retained.hashCode()
        return hash + retainedHash
    }
}
