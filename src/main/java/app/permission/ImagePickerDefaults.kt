package app.permission

import app.feedback.FeedbackFormCallback
import app.imagepicker.ImagePickerBuilder
import app.offers4.ForwardingCallback

abstract class ImagePickerDefaults {
    companion object {
        @JvmStatic
        fun ImagePickerBuilder.configure(result: FeedbackFormCallback) {
            // Square crop, limited to 300×300 output.
            aspectX = 1.0f
            aspectY = 1.0f
            cropEnabled = true
            // Int times Long gives a Long: 2048 × 1024 = 2,097,152 bytes (2 MiB).
            maxFileSize = 2048 * 1024.toLong()
            maxWidth = 300
            maxHeight = 300
            setCallback(ForwardingCallback(1, result))
        }
    }
}
