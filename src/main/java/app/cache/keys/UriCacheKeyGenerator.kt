package app.cache.keys

import android.content.ContentResolver
import android.net.Uri
import app.image.CodeDecoder

class UriCacheKeyGenerator : CacheKeyGenerator {

    override fun generateKey(obj: Any, decoder: CodeDecoder): String {

        // Throws if obj is not a Uri.
        val uri = obj as Uri

        // Resource URIs also key on the night-mode bits, so day and night variants cache apart:
        // "...-32" at night, "...-16" by day.
        val key = if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val id = uri.toString()
            val config = decoder.context.resources.configuration
            // Night-mode bits of uiMode
            val nightMode = config.uiMode and 0x30
            "${id}-$nightMode"
        } else {
            uri.toString()
        }

        return key
    }
}
