package app.painter

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size

/** A drawable being painted, with the states that make the painter draw it again and size it. */
class AsyncDrawableState(val drawable: Drawable) {
    val invalidateTick: MutableState<Int> = mutableStateOf(0)
    val intrinsicSize: MutableState<Size> = mutableStateOf(Size.Unspecified)
}
