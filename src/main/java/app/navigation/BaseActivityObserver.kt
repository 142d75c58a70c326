/*
 * Routes LiveData values from one activity's view model to that activity, and kind picks how each
 * value is read: 0 is a loading flag, 1 a status code, 2 a login prompt flag, 3 a deep link and
 * any other kind an external link. Null values are skipped in every kind.
 */
package app.navigation

import android.net.Uri
import androidx.lifecycle.Observer
import app.json.ActivityHelper
import app.permission.UiUtils
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseActivity

class BaseActivityObserver(val activity: BaseActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> (o as Boolean?)?.let {
                activity.onLoadingChanged(it)
            }

            1 -> {
                /**
                 * Handling for status code from the backend
                 * */
                (o as StatusCode?)?.let {
                    // httpCode wins over code when it is set. 9998 asks the user to log in again.
                    // 9999 logs out only when an encryptionErrorReceiver is set, and otherwise
                    // reports a null status.
                    when (it.httpCode ?: it.code) {
                        9998 ->
                            activity.showLoginConfirmation()

                        9999 ->
                            if (activity.encryptionErrorReceiver != null) {
                                ActivityHelper.logOut(activity)
                            } else activity.onStatusReceived(null)

                        else -> activity.onStatusReceived(it)
                    }
                    // Clearing the value after handling keeps an observer that attaches later from
                    // getting the same status again.
                    activity.viewModel.statusCode.setValue(null)
                }
            }

            2 -> {
                (o as Boolean?)?.let {
                    if (it) {
                        activity.showLoginConfirmation()
                    }
                }
            }

            3 -> (o as String?)?.let {
                if (it.isNotEmpty()) {
                    val parsedLink = Uri.parse(it)?.let { uri -> UiUtils.parseDeepLink(uri) }
                    // Links the deep link parser can't read are posted as external links instead,
                    // and deepLink is cleared in either case.
                    if (parsedLink == null) {
                        activity.viewModel.postExternalLink(it)
                        activity.viewModel.deepLink.setValue(null)
                    } else {
                        activity.onDeepLinkReceived(parsedLink)
                        activity.viewModel.deepLink.setValue(null)
                    }
                }
            }

            else -> (o as String?)?.let {
                if (it.isNotEmpty()) {
                    ActivityHelper.openExternalLink(activity, it)
                }
                // Resets the external link even when it was empty.
                activity.viewModel.postExternalLink(null)
            }
        }
    }
}
