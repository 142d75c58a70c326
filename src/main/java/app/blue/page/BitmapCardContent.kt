/*
 * Builds a composable lambda that starts two loads, one for the model and one for the placeholder.
 * Each load writes its bitmap into its own remembered state and restarts when its key changes. On
 * recomposition the lambda shows the model bitmap when there is one, otherwise the placeholder
 * bitmap, otherwise nothing.
 */
package app.blue.page

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * Card content that loads [model] and the [placeholder] drawable as bitmaps and shows the loaded
 * model, or the placeholder when the model has no bitmap. A bitmap is scaled to the remembered size
 * when that size is not empty.
 */
fun bitmapCardContent(
    model: Any?,
    placeholder: Int?,
    context: Context,
): @Composable ColumnScope.() -> Unit = {
    val size = remember { mutableStateOf(IntSize(0, 0)) }
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(model) { bitmapLoadCoroutine(context, model, placeholder, bitmapState) }

    val fallbackSize = remember { mutableStateOf(IntSize(0, 0)) }
    val fallbackState = remember { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(placeholder) { fallbackBitmapCoroutine(context, placeholder, fallbackState) }

    val bitmap = bitmapState.value
    if (bitmap != null) {
        // Keyed on the size and the bitmap, so the scaled copy is rebuilt only when either of them
        // changes.
        val scaled = remember(size.value, bitmap) {
            var result: Bitmap? = bitmap
            // Scaling needs both sides to be positive, so a size of 0 by 100 keeps the bitmap at
            // its own size.
            if (size.value.width > 0 && size.value.height > 0) {
                result = Bitmap.createScaledBitmap(bitmap, size.value.width, size.value.height, true)
            }
            result
        }
        // scaled cannot be null here, since result starts as the non-null bitmap.
        Image(scaled!!.asImageBitmap(), null, Modifier.fillMaxSize())
    } else {
        val fallback = fallbackState.value
        // While neither load has produced a bitmap, the content draws nothing.
        if (fallback != null) {
            // Same rule as the model branch, but it uses its own size state.
            val scaled = remember(fallbackSize.value, fallback) {
                var result: Bitmap? = fallback
                if (fallbackSize.value.width > 0 && fallbackSize.value.height > 0) {
                    result = Bitmap.createScaledBitmap(
                        fallback,
                        fallbackSize.value.width,
                        fallbackSize.value.height,
                        true,
                    )
                }
                result
            }
            Image(scaled!!.asImageBitmap(), null, Modifier.fillMaxSize())
        }
    }
}
