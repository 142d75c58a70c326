// Stand-in for Huawei's wisesecurity UCS SDK (not served by Maven Central): the analytics
// capability its credential client is handed (status changes and events to report).
package com.huawei.wisesecurity.ucs.credential.outer

import android.content.Context
import app.report.event.ReportMessage

interface HACapability {
    fun onStatus(status: Int)

    fun onEvent(context: Context, eventId: String, message: ReportMessage)
}
