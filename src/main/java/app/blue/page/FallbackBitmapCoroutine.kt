/*
 * Loads the placeholder drawable's bitmap on the IO dispatcher and stores it in bitmapState.
 */
package app.blue.page

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun fallbackBitmapCoroutine(
    context: Context,
    size: Int?,
    bitmapState: MutableState<Bitmap?>,
) {
    val i = size ?: 2131231037
    // size is also passed as the model, so a null size requests the default id instead.
    val bitmap = withContext(Dispatchers.IO) { imageFetchCoroutine(context, size, i) }
    bitmapState.value = bitmap
}
