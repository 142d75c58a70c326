/*
 * Wraps a Material 3 Surface in a lambda that takes a Composer and change flags. Each constructor
 * field is handed straight to Surface: the Long colour becomes a Color, alpha becomes tonal
 * elevation and minimumSize becomes shadow elevation.
 */
package ui.border

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionTracker
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.support.UiSupport

class BorderedBoxContent(
    val modifier: Modifier,
    val shape: Shape,
    val color: Long,
    val alpha: Float,
    val border: BorderStroke,
    val interactionSource: InteractionTracker,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val minimumSize: Float,
    val content: (Composer, Int) -> Unit
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the whole
        // group is skipped and nothing is emitted again.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A clickable surface of at least the minimum interactive size, its colour raised by
            // the tonal elevation, with the content laid out inside a single box.
            @Suppress("UNCHECKED_CAST")
            UiSupport.compose(composer) {
                Surface(
                    onClick, modifier, enabled, shape, Color(color.toULong()),
                    tonalElevation = alpha.dp, shadowElevation = minimumSize.dp, border = border,
                    interactionSource = interactionSource, content = content as @Composable () -> Unit
                )
            }
        }
    }
}
