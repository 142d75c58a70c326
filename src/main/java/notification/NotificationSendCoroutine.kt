/*
 * Prepares the job and dispatcher for one notification request and then runs
 * NotificationCacheLoader in them, writing to the channel it is given. A tag made of the request
 * class name and its JSON identifies the request, and the job stored for that tag in
 * viewModel.jobs becomes the loader's parent, so cancelling that job stops the load.
 */
package notification

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.notifications.NotificationReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationViewModel
import app.json.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class NotificationSendCoroutine(
    private val request: NotificationReq,
    private val viewModel: BaseViewModel,
    private val notificationViewModel: NotificationViewModel
) : suspend (ProducerScope<ApiDataModel<*, *>>) -> Unit {

    private val showLoading = false

    override suspend fun invoke(collector: ProducerScope<ApiDataModel<*, *>>) {
        // If the request cannot be serialized, the tag is null, no job is registered, and the load
        // runs on plain Dispatchers.IO.
        val tag = try {
            request::class.simpleName + DeviceUtils.toJson2(request)
        } catch (e: Exception) {
            null
        }

        // A new request with the same tag cancels the previous one
        if (tag != null) {
            val existingJob = viewModel.jobs[tag]
            if (existingJob != null) {
                existingJob.cancel()
            }

            viewModel.jobs[tag] = Job()
        }

        if (showLoading) viewModel.loadingState.postValue(true)

        val context = viewModel.jobs[tag]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
        val loader = NotificationCacheLoader(tag, request, viewModel, collector, notificationViewModel)

        // withContext suspends until the loader finishes, with viewModel.exceptionHandler added to
        // the context.
        withContext(context + viewModel.exceptionHandler, loader)
    }

}
