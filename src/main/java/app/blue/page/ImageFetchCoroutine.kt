package app.blue.page

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.google.firebase.messaging.q_2
import app.image.g_2
import app.image.o_2

suspend fun imageFetchCoroutine(
    context: Context,
    model: Any?,
    size: Int,
): Bitmap? {
    val imageLoader = q_2(context).s()
    val requestBuilder = g_2(context)
    // A null model requests the size value itself, so the same value acts as image and size.
    requestBuilder.c = model ?: size
    requestBuilder.b(size)
    requestBuilder.c(size)
    requestBuilder.r = false
    val request = requestBuilder.a()
    // A result that is not o_2, or a drawable that is not a BitmapDrawable, yields null rather
    // than throwing.
    val drawable = (imageLoader.c(request) as? o_2)?.a as? BitmapDrawable
    return drawable?.bitmap
}
