// Stand-in for the crash reporter's breadcrumb handler type (what an analytics event receiver is handed).
package analytics

interface BreadcrumbHandler
