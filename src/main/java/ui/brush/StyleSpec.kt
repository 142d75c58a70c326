package ui.brush

import androidx.compose.ui.graphics.Brush

/** How text is painted: a solid color, or a brush with its alpha. */
interface StyleSpec {
    val alpha: Float
    val color: Long
    val brush: Brush?
}
