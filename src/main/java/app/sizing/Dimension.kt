package app.sizing

/** One side of a [SizeValue]: a number of pixels, or the source's own size. */
sealed class Dimension

/** A side of [px] pixels. */
data class PixelSize(val px: Int) : Dimension() {
    override fun toString() = px.toString()
}

/** A side that keeps the source's own size. */
object OriginalSize : Dimension() {
    override fun toString() = "Original"
}
