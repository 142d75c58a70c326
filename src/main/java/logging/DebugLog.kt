package logging

import android.util.Log

/** The network helpers' log: errors go to the Android log once init() has run. */
object DebugLog {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun init() {
        initialized = true
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        if (initialized) {
            Log.e(tag, message)
        }
    }

    @JvmStatic
    fun error(tag: String, message: String) = logError(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String) {
        if (initialized) {
            Log.w(tag, message)
        }
    }

    /** A debug mark without a message: nothing is written. */
    @JvmStatic
    fun debug() {
    }
}
