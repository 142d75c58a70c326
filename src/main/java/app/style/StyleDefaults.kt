package app.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection
import app.font.FontResolver

object StyleDefaults {
    /** [style] with every unset attribute given its default value. */
    fun resolve(style: TextStyle, fontFamilyResolver: FontResolver): TextStyle =
        resolveDefaults(style, LayoutDirection.Ltr)
}
