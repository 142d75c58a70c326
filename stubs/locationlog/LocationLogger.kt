// Stand-in for Huawei HMS location kit's second log helper (not served by Maven Central): writes to logcat.
package locationlog

import android.util.Log

object LocationLogger {
    @JvmStatic
    fun initialize() = Unit

    @JvmStatic
    fun info(tag: String, message: String) = Log.i(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String) = Log.w(tag, message)

    @JvmStatic
    fun error(tag: String, message: String) = Log.e(tag, message)
}
