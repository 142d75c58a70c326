package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the picture at [url] into this view, showing [placeHolderDrawable] while loading and on failure. */
fun ImageView.loadImage(url: String?, placeHolderDrawable: Int) {
    Glide.with(context)
        .load(url)
        .placeholder(placeHolderDrawable)
        .error(placeHolderDrawable)
        .into(this)
}

fun ImageView.loadData(data: String?, dummyResourceId: Int) = loadImage(data, dummyResourceId)

/** [loadImage] in call form. */
object ImageHelper {
    fun load(view: ImageView, url: String?, placeHolderDrawable: Int) = view.loadImage(url, placeHolderDrawable)
}
