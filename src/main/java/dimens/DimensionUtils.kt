package dimens

import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse

/** Pixel sizes of the sides of a requested size. */
object DimensionUtils {
    /** The pixels of [dimension]; an undefined side is as small as possible to fill, as large to fit. */
    @JvmStatic
    fun toPixels(dimension: Dimension, scale: Scale): Int = dimension.pxOrElse {
        when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
