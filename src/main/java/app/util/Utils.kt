package app.util

import android.content.Context
import java.io.Closeable
import java.io.File

/** File helpers of the image loading code. */
object Utils {

    /** The app's cache directory, made first when it is missing. */
    @JvmStatic
    fun forContext(context: Context): File = context.cacheDir.apply { mkdirs() }

    /** Closes [closeable]; a failure to close is dropped, a RuntimeException is thrown on. */
    @JvmStatic
    fun close(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {
        }
    }
}
