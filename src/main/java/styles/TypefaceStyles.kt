package styles

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

object TypefaceStyles {
    /** Typeface style for a weight and style: W600 and up is bold, style 1 is italic. */
    @JvmStatic
    fun toTypefaceStyle(fontWeight: FontWeight, fontStyle: Int): Int {
        val bold = fontWeight >= FontWeight.W600
        val italic = fontStyle == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
