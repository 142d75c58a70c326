package app.image

import coil.request.ImageRequest

/** Outcome of an image request, holding the request it answers. */
abstract class ImageResult {
    abstract val request: ImageRequest
}
