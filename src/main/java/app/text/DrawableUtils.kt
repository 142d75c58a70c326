package app.text

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.content.res.ResourcesCompat

object DrawableUtils {
    /** The drawable [id] from [resources], without a theme. */
    fun getDrawable(resources: Resources, id: Int): Drawable? = ResourcesCompat.getDrawable(resources, id, null)

    /** An empty element that only draws what [modifier] draws (ViewComposeUtils.drawWithContent). */
    @Composable
    fun render(modifier: Modifier) {
        Spacer(modifier)
    }
}
