package notification

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.DrawableUtils

// Content of the single placeholder list item: an 8-unit spacer and the divider content.
object NotificationDividerItem : (Any?, Any?, Any?) -> Any? {
    /**
     * changedArg holds the caller's change flags. Only the bits in mask 0x51 decide whether this
     * item can skip.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scopeArg as LazyItemScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The spacer is emitted before the divider, so the 8-unit gap sits above it.
            content(composer) {
                DrawableUtils.render(Modifier.height(8.dp))
                HorizontalDivider()
            }
        }
        return Unit
    }

    // Runs a composable body in the group opened on composer: once compiled, a composable lambda
    // is a (Composer, Int) -> Unit.
    @Suppress("UNCHECKED_CAST")
    private fun content(composer: Composer, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
