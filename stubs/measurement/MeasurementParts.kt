// Stand-ins for the analytics SDK's internal (machine-named) classes that the project's copied
// event-interceptor and value-setter code calls; the real classes of those names have other
// members, so the code's imports point here.
package measurement

import android.os.Bundle
import android.os.RemoteException
import android.util.Log

/** Remote event interceptor: E hands one event on. */
interface zzci {
    @Throws(RemoteException::class)
    fun E(origin: String, name: String, params: Bundle, timestamp: Long)
}

/** Event interceptor role: d receives one event. */
interface zzhf {
    fun d(origin: String, name: String, params: Bundle, timestamp: Long)
}

/** A log channel: b logs a throwable with a message. */
class LogChannel(private val tag: String) {
    fun b(error: Throwable?, message: String) {
        Log.w(tag, message, error)
    }
}

/** The SDK's logger with its warning channel j. */
class MeasurementLogger {
    @JvmField
    val j = LogChannel("FA")
}

/** The SDK's main object: its logger i; h checks a part is there before use. */
class zzgd {
    @JvmField
    val i = MeasurementLogger()

    companion object {
        @JvmStatic
        fun h(part: Any?) {
            if (part == null) throw IllegalStateException("Component not created")
        }
    }
}

/** The measurement service with its main object a (null until it starts). */
open class AppMeasurementDynamiteService {
    @JvmField
    var a: zzgd? = null
}

/** A script value. */
open class zzap(val value: Any?)

/** A scope of named script values; e sets one. */
open class zzg {
    val values = HashMap<String?, zzap>()

    fun e(key: String?, value: zzap) {
        values[key] = value
    }
}
