/*
 * A UI action value that is compared by its key alone.
 */
package app.blue.page

import app.context.UiAction

class DrawKey(val key: String?) : UiAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawKey) return false
        return key == other.key
    }

    override fun hashCode(): Int {
        // A null key hashes to 0, which matches equality, where two null keys are equal.
        return key?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Draw(id=$key)"
    }
}
