package imagesource

/** Where the image picker takes its picture from. */
enum class ImageSource {
    GALLERY,
    CAMERA,
    BOTH
}
