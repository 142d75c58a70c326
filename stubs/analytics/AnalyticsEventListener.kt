// Stand-in for the analytics SDK's event-listener hook (the crash reporter's breadcrumb receiver registers through it).
package analytics

import android.os.Bundle

interface AnalyticsEventListener {
    fun logBreadcrumb(name: String, parameters: Bundle)
}
