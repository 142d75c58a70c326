/*
 * Starts the profile fetch for one GetProfileReq. It derives a job key from the request and
 * replaces any earlier job stored under that key in viewModel.jobs. It then calls
 * fetchProfileAndCache on an IO context joined with that job and viewModel.helper, passing the
 * caller's scope as the producer that results are sent to.
 */
package app.profile.coroutines

import profile.fetchProfileAndCache
import kotlinx.coroutines.channels.ProducerScope
import com.gardelia.korek.apis.models.ApiDataModel
import app.json.DeviceUtils
import com.gardelia.korek.apis.models.profile.get.GetProfileReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ProfileRequestJob(
    private val request: GetProfileReq,
    private val viewModel: BaseViewModel,
    private val editViewModel: EditProfileViewModel,
    private val resultRef: Ref.ObjectRef<Any?>
) {
    private val showLoading = false

    suspend fun run(scope: CoroutineScope) {
        // Job key: the request's class name followed by the serialized request
        val cache = try {
            request::class.simpleName + DeviceUtils.toJson2(request)
        } catch (e: Exception) {
            null
        }
        cache?.let {
            // Cancelling first means a repeat of the same request stops the earlier fetch. If
            // serialization threw, the key is null and no job is tracked.
            viewModel.jobs[it]?.cancel()
            viewModel.jobs[it] = Job()
        }

        if (showLoading) {
            viewModel.statusLiveData.value = true
        }

        val context = cache?.let { k -> viewModel.jobs[k] }?.let { Dispatchers.IO + it } ?: Dispatchers.IO
        withContext(context + viewModel.helper) {
            @Suppress("UNCHECKED_CAST")
            fetchProfileAndCache(cache, request, viewModel, scope as ProducerScope<ApiDataModel<*, *>>, editViewModel.registrationRepository)
        }
    }
}
