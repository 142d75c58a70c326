package app.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.font.FontFamily

object StyleDefaults {
    /** [style] with every unset attribute given its default value. */
    fun resolve(style: TextStyle, fontFamilyResolver: FontFamily.Resolver): TextStyle =
        resolveDefaults(style, LayoutDirection.Ltr)
}
