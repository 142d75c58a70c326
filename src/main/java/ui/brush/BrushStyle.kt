/*
 * Presents a shader brush and an alpha as a StyleSpec, with color always returning
 * Color.Unspecified's packed value as a Long.
 */
package ui.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

data class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float
) : StyleSpec {

    override val color: Long get() = Color.Unspecified.value.toLong()

    override val brush: Brush
        get() = value
}
