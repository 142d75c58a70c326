// Stand-in for the security SDK's internal log helper that the project's copied reporter code
// calls ({0}-style placeholders are filled from the arguments).
package app.device

import android.util.Log
import java.text.MessageFormat

object DeviceNameProvider {
    @JvmStatic
    fun logError(tag: String, format: String, vararg args: Any?) {
        Log.e(tag, MessageFormat.format(format, *args))
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }
}
