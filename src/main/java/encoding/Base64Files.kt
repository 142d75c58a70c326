package encoding

import android.content.Context
import android.net.Uri
import android.util.Base64

/** The content at [uri] as Base64 text, or null when it can't be read. */
fun Context.encodeToBase64(uri: Uri): String? =
    try {
        contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
    } catch (e: Exception) {
        null
    }
