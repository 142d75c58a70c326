// Stand-in for the crash reporter's breadcrumb source: it is given the handler that breadcrumbs go to.
package breadcrumbs

import analytics.BreadcrumbHandler

interface BreadcrumbProvider {
    fun setEventReceiver(handler: BreadcrumbHandler)
}
