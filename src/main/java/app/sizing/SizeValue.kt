/*
 * Pair of width and height Dimensions. UNSET uses OriginalSize for both axes, and toString prints
 * the pair as Size(...).
 */
package app.sizing

data class SizeValue(val width: Dimension, val height: Dimension) {
    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        val UNSET : SizeValue = SizeValue(OriginalSize, OriginalSize)
    }
}
