// Stand-in for the library's internal log helper that the project's copied SDM-file code calls.
package logging

import android.util.Log

object LogUtils {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
