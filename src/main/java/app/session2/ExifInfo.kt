package app.session2

/** How an image is turned by its EXIF orientation: mirrored first, then rotated clockwise. */
class ExifInfo(val rotationDegrees: Int, val isFlipped: Boolean) {
    companion object {
        @JvmField
        val NONE = ExifInfo(0, false)
    }
}
