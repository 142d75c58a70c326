package app.text

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object DrawableUtils {
    /** An empty element that only draws what [modifier] draws (ViewComposeUtils.drawWithContent). */
    @Composable
    fun render(modifier: Modifier) {
        Spacer(modifier)
    }
}
