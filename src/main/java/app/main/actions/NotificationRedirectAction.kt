package app.main.actions

import com.gardelia.korek.apis.models.NotificationObject
import com.gardelia.korek.mainPage.MainActivity

/**
 * Passes a notification's redirection target to the view model, depending on its redirection type.
 * Kind 0 serves the activity's own notification handling, other kinds its notification receiver.
 */
class NotificationRedirectAction(
    private val notification: NotificationObject,
    private val activity: MainActivity,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(redirectionPath: String) {
        // Both kinds apply the same mapping, so kind does not change the outcome here.
        when (kind) {
            0 -> {
                val activity = activity
                // Type 1 opens the path as a deep link and type 2 as a page; any other type is
                // ignored.
                when (notification.redirectionType) {
                    1 -> {
                        activity.viewModel.openRedirectionLink(redirectionPath)
                    }

                    2 -> {
                        activity.viewModel.openRedirectionPage(redirectionPath)
                    }

                    else -> {
                    }
                }
            }

            else -> {
                val activity = activity
                when (notification.redirectionType) {
                    1 -> {
                        activity.viewModel.openRedirectionLink(redirectionPath)
                    }

                    2 -> {
                        activity.viewModel.openRedirectionPage(redirectionPath)
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
