// Stand-in for Compose's draw context as its transforms use it: the canvas and the drawing size.
package drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas

interface CanvasDrawContext {
    fun canvas(): Canvas
    fun size(): Size
    fun setSize(size: Size)
}
