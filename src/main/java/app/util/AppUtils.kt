/*
 * Small helpers: registering a back-press callback, closing a resource without throwing on
 * IOException, distance and rounding arithmetic, and saving an HTML string as a document.
 * saveHtmlDocument writes through MediaStore on Android 10 and later, and into a directory owned
 * by the app on older versions. The AppUtils object forwards to the top-level functions as static
 * methods and adds a share-text chooser. No state is shared, so the calls can be made in any
 * order.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import app.callbacks.BackPressCallback
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.sign
import kotlin.math.sqrt

fun OnBackPressedDispatcher.addBackPressedHandler(
    lifecycleOwner: LifecycleOwner? = null,
    onBackPressed: OnBackPressedCallback.() -> Unit
) {
    val dispatcher: OnBackPressedDispatcher = this
    val backPressedCallback = BackPressCallback(onBackPressed, true)

    // With an owner, the dispatcher ties the callback to that lifecycle and drops it when the
    // owner is destroyed; without one, the callback stays registered until it is removed
    // explicitly.
    if (lifecycleOwner != null) {
        dispatcher.addCallback(lifecycleOwner, backPressedCallback)
    } else {
        dispatcher.addCallback(backPressedCallback)
    }
}

/**
 * A null receiver does nothing; only IOException is caught and logged, and any other exception
 * propagates.
 */
fun Closeable?.closeQuietly() {
    try {
        this?.close()
    } catch (e: IOException) {
        Log.e("IOUtil", "closeSecure IOException")
    }
}

/**
 * Plain Euclidean distance: (0,0) to (3,4) gives sqrt(9+16) = 5.
 */
fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return sqrt(dx * dx + dy * dy).toFloat()
}

fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
    // The subtraction is done in Int before widening to Double.
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return sqrt(dx * dx + dy * dy).toFloat()
}

/**
 * An empty array returns 0, and a total beyond Int range wraps around as Int addition does.
 */
fun sumInts(values: IntArray): Int {
    var sum = 0
    for (value in values) {
        sum += value
    }
    return sum
}

fun Int.isSameValue(other: Int): Boolean {
    return this == other
}

fun roundHalfUp(value: Float): Int {
    // Adds half in the value's own direction and then truncates toward zero, so halves round away
    // from zero: 2.5 becomes 3 and -2.5 becomes -3. Also 2.4 becomes 2.9, which truncates to 2,
    // and 0 stays 0.
    return (value + sign(value) * 0.5f).toInt()
}

fun saveHtmlDocument(context: Context, htmlText: String, fileName: String?): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val contentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "text/html")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)
        }

        try {
            // A null uri or a null output stream skips the write, and the function falls through
            // to return false.
            val uri =
                contentResolver.insert(MediaStore.Files.getContentUri("external_primary"), contentValues)
            uri?.let { fileUri ->
                contentResolver.openOutputStream(fileUri)?.use { outputStream ->
                    outputStream.write(htmlText.toByteArray()) // 在Android中，默认使用UTF-8编码
                    outputStream.close()
                    // Because use is inline, this returns from saveHtmlDocument itself, and use
                    // closes the stream on the way out.
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    } else { // 对于 Android 9 (API 28) 及以下版本
        var fos: FileOutputStream? = null
        try {
            // Before Android 10 the file goes to an app-specific directory, not to the shared
            // Documents collection.
            val directory = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            } else {
                // External storage is not available, use app's internal storage
                context.filesDir
            }

            // getExternalFilesDir can return null, for example when the storage cannot be reached.
            if (directory == null) {
                return false
            }

            val file = File(directory, fileName)
            fos = FileOutputStream(file)
            fos.write(htmlText.toByteArray()) // 在Android中，默认使用UTF-8编码
            fos.close()

            return true
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("FileUtil", "Error saving file: ${e.message}")

            return false
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}

/** The helpers above in call form, for callers that write AppUtils.x(...). */
object AppUtils {
    @JvmStatic
    fun addBackPressedHandler(
        dispatcher: OnBackPressedDispatcher,
        lifecycleOwner: LifecycleOwner?,
        onBackPressed: OnBackPressedCallback.() -> Unit
    ) = dispatcher.addBackPressedHandler(lifecycleOwner, onBackPressed)

    @JvmStatic
    fun saveDocument(context: Context, htmlText: String, fileName: String?) = saveHtmlDocument(context, htmlText, fileName)

    /** Offers [text] to the apps that share plain text. */
    @JvmStatic
    fun shareText(fragment: androidx.fragment.app.Fragment, text: String?) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, text)
        // A null title lets the system chooser show its default heading.
        fragment.startActivity(android.content.Intent.createChooser(intent, null))
    }
}
