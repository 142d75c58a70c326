// Stand-in for Compose's Size factory as the draw transforms call it.
package support

import androidx.compose.ui.geometry.Size

object SizeMath {
    @JvmStatic
    fun sizeOf(width: Float, height: Float) = Size(width, height)
}
