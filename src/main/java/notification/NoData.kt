/*
 * Page state variant whose data the list builder renders like any non-loading state.
 */
package notification

/**
 * Holds possibly null notification data, exposed through the overridden data property.
 */
data class NoData(override val data: NotificationPageData?) : PageState(data)
