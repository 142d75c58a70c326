/*
 * Starts a notification load by building a channelFlow from NotificationSendCoroutine for a new
 * NotificationReq and passing each ApiDataModel it produces to onNotificationsLoaded.
 */
package notification

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.notifications.NotificationReq
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class NotificationFlowCoroutine(
    private val notificationViewModel: NotificationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = NotificationReq()
        // collectLatest cancels an onNotificationsLoaded call that is still running when a newer
        // item arrives.
        channelFlow<ApiDataModel<*, *>>(
            NotificationSendCoroutine(request, notificationViewModel, notificationViewModel)
        ).collectLatest { notificationViewModel.onNotificationsLoaded(it) }
    }
}
