package app.layout

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import app.direction.Direction
import app.font.FontResolver

/**
 * Text layout inputs kept for reuse while they stay the same; [global] holds the last one made
 * (see ViewComposeUtils.obtainCachedLayout).
 */
class LayoutCache(
    val fontFamilyResolver: FontResolver,
    val style: TextStyle,
    val density: Density,
    val layoutDirection: Direction,
) {
    companion object {
        var global: LayoutCache? = null
    }
}
