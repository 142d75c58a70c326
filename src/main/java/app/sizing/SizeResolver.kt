package app.sizing

/** Gives the size an image is to be loaded at, waiting for it where it is not known yet. */
interface SizeResolver {
    suspend fun resolveSize(): SizeValue
}
