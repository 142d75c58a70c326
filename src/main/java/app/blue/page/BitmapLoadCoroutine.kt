/*
 * Fetches the model's bitmap on the IO dispatcher and stores it, null included, in bitmapState.
 */
package app.blue.page

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun bitmapLoadCoroutine(
    context: Context,
    model: Any?,
    size: Int?,
    bitmapState: MutableState<Bitmap?>,
) {
    // A null size falls back to a fixed default id.
    val i = size ?: 2131231037
    val bitmap = withContext(Dispatchers.IO) { imageFetchCoroutine(context, model, i) }
    bitmapState.value = bitmap
}
