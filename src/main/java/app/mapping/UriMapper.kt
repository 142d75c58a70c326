/*
 * Converts image request data into other forms, each kind handling one input type and taking the
 * Context from Coil's Options. Kind 0 wraps a byte array, and kind 1 maps a local Uri to a File.
 * Kind 2 turns an HttpUrl into its string. Kinds 3 and 4 produce android.resource URIs with a
 * numeric resource id, and any other kind parses a string as a Uri. Kinds 1, 3 and 4 return null
 * for input they do not accept.
 */
package app.mapping

import android.content.res.Resources
import android.net.Uri
import coil.request.Options
import okhttp3.HttpUrl
import app.imageutil.ImageUris
import java.io.File
import java.nio.ByteBuffer

class UriMapper(val kind: Int) {
    fun map(value: Any, options: Options): Any? {
        when (kind) {
            // The buffer wraps the array without copying it.
            0 -> return ByteBuffer.wrap(value as ByteArray)
            1 -> {
                val uri: Uri = value as Uri
                var file: File? = null
                if (!ImageUris.isSpecialUri(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        val path = uri.path ?: ""
                        // Only absolute paths with at least one segment map to a file
                        if (path.startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            if (uri.scheme == "file") {
                                val filePath = uri.path
                                if (filePath != null) {
                                    file = File(filePath)
                                }
                            } else {
                                file = File(uri.toString())
                            }
                        }
                    }
                }
                return file
            }
            2 -> return (value as HttpUrl).toString()
            3 -> {
                val context = options.context
                val resId = (value as Number).toInt()
                try {
                    // An unknown id throws NotFoundException, so both a missing entry name and
                    // that exception yield null.
                    if (context.resources.getResourceEntryName(resId) == null) return null
                } catch (_: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://" + context.packageName + '/' + resId)
            }
            4 -> {
                val uri = value as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority != null && authority.isNotBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        val other: Resources = options.context.packageManager
                            .getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val defType = pathSegments[0]
                        val identifier: Int = other.getIdentifier(pathSegments[1], defType, packageName)
                        if (identifier == 0) {
                            throw IllegalStateException("Invalid android.resource URI: $uri")
                        }
                        return Uri.parse("android.resource://" + packageName + '/' + identifier)
                    }
                }
                return null
            }
            else -> {
                val uri = Uri.parse(value as String)
                return uri
            }
        }
    }
}
