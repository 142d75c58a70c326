// Stand-in for Huawei HMS location kit's log helper (not served by Maven Central): writes to logcat.
package locationlog

import android.util.Log

object LocationLog {
    @JvmStatic
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }
}
