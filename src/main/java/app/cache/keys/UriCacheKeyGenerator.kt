/*
 * Supplies Coil cache keys for Uri data: the key is the URI string, with the night-mode setting
 * added for resource URIs so light and dark variants cache apart.
 */
package app.cache.keys

import android.content.ContentResolver
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriCacheKeyGenerator : Keyer<Uri> {

    override fun key(obj: Uri, decoder: Options): String {

        val uri = obj

        // Example: in night mode the masked bits are 0x20, so the key becomes the URI followed by
        // -32.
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
