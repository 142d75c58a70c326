package app.session2

/** The image types whose EXIF orientation is read when only supported types are asked for. */
object ExifMimeTypes {
    @JvmField
    val supported: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
