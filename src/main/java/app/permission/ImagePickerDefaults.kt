/*
 * Applies fixed picker settings to the builder, then calls createIntent with result and returns
 * what it gives.
 */
package app.permission

import android.content.Intent
import imagepicker.ImagePickerBuilder

abstract class ImagePickerDefaults {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun configure(builder: ImagePickerBuilder, result: Function1<*, Unit>) = with(builder) {
            cropX = 1.0f
            cropY = 1.0f
            crop = true
            // 2048 * 1024 gives 2097152. The crop is square, 1.0 by 1.0, and capped at 300 by 300.
            maxSize = 2048 * 1024.toLong()
            maxWidth = 300
            maxHeight = 300
            createIntent(result as (Intent) -> Unit)
        }

        /**
         * launch does the same as configure.
         */
        @JvmStatic
        fun launch(builder: ImagePickerBuilder, result: Function1<*, Unit>) = configure(builder, result)
    }
}
