package app.imageutil

import android.net.Uri

/** Uris that the image loader reads by their own fetcher rather than as plain files. */
object ImageUris {
    /** An asset uri: file:///android_asset/... */
    @JvmStatic
    fun isSpecialUri(uri: Uri): Boolean = uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}
