package app.image

/** Told to put the current user's avatar in place. */
interface ImageLoadCallback {
    fun loadAvatar()
}
