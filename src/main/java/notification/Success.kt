/*
 * Page state variant holding data, rendered like any state other than Loading.
 */
package notification

data class Success(override val data: NotificationPageData?) : PageState(data)
