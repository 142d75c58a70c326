package imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import imagesource.ImageSource

/**
 * Settings of one image pick (source, square crop, size limits) and the intent that runs it: the
 * gallery's content picker, the camera's capture, or a chooser offering both. The crop and size
 * limits travel as extras of that intent.
 */
class ImagePickerBuilder(val activity: Activity) {
    var source: ImageSource = ImageSource.BOTH
    var cropX: Float = 0f
    var cropY: Float = 0f
    var crop: Boolean = false
    var maxSize: Long = 0L
    var maxWidth: Int = 0
    var maxHeight: Int = 0

    /** The intent for the chosen source, carrying the crop and size limits. */
    fun build(): Intent {
        val gallery = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val intent = when (source) {
            ImageSource.GALLERY -> gallery
            ImageSource.CAMERA -> camera
            ImageSource.BOTH -> Intent.createChooser(gallery, null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
        }
        return intent.putExtra(EXTRA_CROP, crop)
            .putExtra(EXTRA_CROP_X, cropX)
            .putExtra(EXTRA_CROP_Y, cropY)
            .putExtra(EXTRA_MAX_SIZE, maxSize)
            .putExtra(EXTRA_MAX_WIDTH, maxWidth)
            .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
    }

    /** Builds the intent and hands it to [onResult], which launches it. */
    fun createIntent(onResult: (Intent) -> Unit) = onResult(build())

    /** The same as [createIntent]. */
    fun start(onResult: (Intent) -> Unit) = createIntent(onResult)

    companion object {
        const val EXTRA_CROP = "extra.crop"
        const val EXTRA_CROP_X = "extra.crop_x"
        const val EXTRA_CROP_Y = "extra.crop_y"
        const val EXTRA_MAX_SIZE = "extra.max_size"
        const val EXTRA_MAX_WIDTH = "extra.max_width"
        const val EXTRA_MAX_HEIGHT = "extra.max_height"
    }
}
