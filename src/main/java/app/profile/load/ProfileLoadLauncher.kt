/*
 * Starts one profile data load. It derives a key from the request, cancels any job the base view
 * model still holds for that key, and turns loading on. It then runs ProfileLoadSuspend on the IO
 * dispatcher under the new job, so a later call with an equal request can cancel it.
 */
package app.profile.load

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.profile.load_data.LoadDataReq
import com.gardelia.korek.apis.models.profile.load_data.LoadDataResp
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileViewModel
import app.json.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class ProfileLoadLauncher(
    private val request: LoadDataReq,
    private val viewModel: BaseViewModel,
    private val profileViewModel: CompleteProfileViewModel,
    private val loadingEnabled: Boolean = true,
) {
    suspend fun launch(emitter: ProducerScope<ApiDataModel<LoadDataReq, LoadDataResp>>) {
        // Key of this request's job; null if the request can't be serialized
        val cacheKey: String? = try {
            // Requests that serialize to the same JSON get the same key; a serialization error
            // leaves the key null, which skips job tracking and caching.
            request::class.java.simpleName + DeviceUtils.toJson(request)
        } catch (e: Exception) {
            null
        }

        // A new call for the same request cancels the previous one
        cacheKey?.let { key ->
            viewModel.jobs[key]?.cancel()
            viewModel.jobs[key] = Job()
        }

        if (loadingEnabled) {
            viewModel.statusLiveData.postValue(true)
        }

        val job = viewModel.jobs[cacheKey]
        // When a job was found it becomes the block's parent, which is how the cancel above
        // reaches an older run.
        withContext((if (job != null) Dispatchers.IO + job else Dispatchers.IO) + viewModel.helper) {
            ProfileLoadSuspend(
                cacheKey = cacheKey,
                request = request,
                viewModel = viewModel,
                emitter = emitter,
                profileViewModel = profileViewModel
            ).run()
        }
    }
}
