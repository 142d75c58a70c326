package app.layout

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.font.FontFamily

/**
 * Text layout inputs kept for reuse while they stay the same; [global] holds the last one made
 * (see ViewComposeUtils.obtainCachedLayout).
 */
class LayoutCache(
    val fontFamilyResolver: FontFamily.Resolver,
    val style: TextStyle,
    val density: Density,
    val layoutDirection: LayoutDirection,
) {
    companion object {
        var global: LayoutCache? = null
    }
}
