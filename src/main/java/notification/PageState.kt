/*
 * Sealed base of the page states; each state carries nullable notification page data.
 */
package notification

sealed class PageState(open val data: NotificationPageData?)
