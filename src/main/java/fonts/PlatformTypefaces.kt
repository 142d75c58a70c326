package fonts

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily

/** Finds the platform typeface for a family, weight and style (0 normal, 1 italic). */
interface PlatformTypefaces {
    fun resolveFont(fontFamily: GenericFontFamily, fontWeight: FontWeight, fontStyle: Int): Typeface

    fun resolveDefaultFont(fontWeight: FontWeight, fontStyle: Int): Typeface
}
