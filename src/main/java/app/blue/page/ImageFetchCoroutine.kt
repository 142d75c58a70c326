package app.blue.page

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult

suspend fun imageFetchCoroutine(
    context: Context,
    model: Any?,
    size: Int,
): Bitmap? {
    val imageLoader = Coil.imageLoader(context)
    // size is the placeholder drawable's id, not a size: a null model requests that drawable, and
    // either image loads at its own size.
    val request = ImageRequest.Builder(context)
        .data(model ?: size)
        .allowHardware(false)
        .build()
    // A result that is not a success, or a drawable that is not a BitmapDrawable, yields null
    // rather than throwing.
    val drawable = (imageLoader.execute(request) as? SuccessResult)?.drawable as? BitmapDrawable
    return drawable?.bitmap
}
