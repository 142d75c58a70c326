package notification

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.lazy.LazyItemScope
import callbacks.Callback3
import core.CompositionWriter
import divider.ListDivider
import modifier.BaseModifier
import app.text.DrawableUtils

// Content of the single placeholder list item: an 8-unit spacer and the divider content.
object NotificationDividerItem : Callback3 {
    /**
     * changedArg holds the caller's change flags. Only the bits in mask 0x51 decide whether this
     * item can skip.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scopeArg as LazyItemScope
        val composer = composerArg as CompositionWriter
        val changed = (changedArg as Number).toInt()
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToEnd()
        } else {
            // The spacer is emitted before the divider, so the 8-unit gap sits above it.
            DrawableUtils.spacer(composer, f.b(BaseModifier.EMPTY, 8f))
            ListDivider.show(0, composer)
        }
        return Unit
    }
}
