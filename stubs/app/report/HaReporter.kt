// Stand-in for the security SDK's internal analytics reporter that the project's copied reporter
// code creates and calls. No analytics service is reached: reports are logged.
package app.report

import android.content.Context
import android.util.Log
import app.report.event.ReportMessage
import com.huawei.wisesecurity.kfs.exception.ParamException

class HaReporter(context: Context, val serviceTag: String?, val options: Any?) {
    class Settings {
        var oobeCheck: Boolean = true
    }

    val settings = Settings()

    init {
        if (serviceTag.isNullOrEmpty()) throw ParamException("serviceTag is empty")
    }

    fun report(context: Context, message: ReportMessage) {
        Log.i("HaReporter", "report " + message.eventId + " (oobeCheck " + settings.oobeCheck + ")")
    }
}
