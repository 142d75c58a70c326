/*
 * Pairs a normal and a selected bitmap drawable, exposed as plain Drawable, with value-style
 * equality. Two selectors are equal when both drawables compare equal under Drawable.equals.
 * hashCode combines the same two fields, so equal selectors hash alike.
 */
package ui.theme

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DrawableStateSelector(
    normal: BitmapDrawable,
    selected: BitmapDrawable
) {
    val normal: Drawable = normal
    val selected: Drawable = selected

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableStateSelector) return false

        return normal == other.normal &&
            selected == other.selected
    }

    override fun hashCode(): Int {
        var result = normal.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String = "StateSelector(normal=$normal, selected=$selected)"
}
