package notifications

import androidx.fragment.app.DialogFragment
import com.gardelia.korek.apis.models.NotificationObject

/**
 * Taps of the notification dialog: the redirect hands the notification's link to [onRedirect] and closes
 * the dialog; the cancel and close buttons close it.
 */
open class NotificationListener {
    /** A function of the notification's redirection path (its reference), run on a redirect tap. */
    var onRedirect: Any? = null
    var dialog: DialogFragment? = null

    @Suppress("UNCHECKED_CAST")
    open fun onActionClick(notification: NotificationObject?) {
        (onRedirect as ((String) -> Any?)?)?.invoke(notification?.reference.orEmpty())
        onDismiss()
    }

    open fun onButtonClick(notification: NotificationObject?) = onDismiss()

    open fun onDismiss() {
        dialog?.dismissAllowingStateLoss()
    }
}
