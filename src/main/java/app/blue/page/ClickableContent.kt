/*
 * Holds ImageCard's arguments so that the card can be called again with a Composer.
 */
package app.blue.page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import widgets.ImageCard

// Recomposes the image card with the same arguments.
class ClickableContent(
    val modifier: Modifier,
    val value: Any?,
    val iconRes: Int?,
    val onClick: Function0<Unit>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The caller's flags are ignored, and the stored changed value gets its lowest bit set
        // before the flag update.
        val updatedChanged = updateChangedFlags(changed or 1)
        ImageCard(modifier, value, iconRes, onClick, composer, updatedChanged)
    }
}
