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
    // A null model requests the size value itself, so the same value acts as image and size.
    val request = ImageRequest.Builder(context)
        .data(model ?: size)
        .size(size)
        .allowHardware(false)
        .build()
    // A result that is not a success, or a drawable that is not a BitmapDrawable, yields null
    // rather than throwing.
    val drawable = (imageLoader.execute(request) as? SuccessResult)?.drawable as? BitmapDrawable
    return drawable?.bitmap
}
