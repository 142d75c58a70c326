package app.avatar

import android.widget.ImageView
import app.image.loadImage

/** Loads a profile picture into an avatar view, with [placeholder] while loading and on failure. */
object AvatarImageUtils {
    fun loadAvatar(view: ImageView, url: String?, placeholder: Int) = view.loadImage(url, placeholder)
}
