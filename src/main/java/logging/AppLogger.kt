package logging

import android.util.Log

/** The app's error log: a failure's message under its tag. */
object AppLogger {
    @JvmStatic
    fun logMessage(tag: String?, message: String) {
        Log.e(tag, message)
    }
}
