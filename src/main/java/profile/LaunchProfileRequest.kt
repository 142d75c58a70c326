/*
 * Builds a request key from the request's class name joined with its JSON. Any job already
 * registered under that key is cancelled and replaced with a fresh Job. It then turns loading on
 * and runs fetchProfileAndCache under that job on Dispatchers.Default, passing the key down as the
 * cache key.
 */
package profile

import app.json.DeviceUtils
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.profile.get.GetProfileReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

/**
 * Runs the profile request under a job tracked in BaseViewModel.jobs, cancelling
 * any earlier job for the same request.
 */
suspend fun ProducerScope<ApiDataModel<*, *>>.launchProfileRequest(
    request: Any,
    viewModel: BaseViewModel,
    profileViewModel: ProfileViewModel
) {
    val showLoading = true

    var requestKey: String? = null
    // If serialization throws, requestKey stays null. No job is cancelled or registered, and the
    // null cache key turns off cache reads and writes further down.
    try {
        requestKey = request::class.simpleName + DeviceUtils.toJson(request)
    } catch (e: Exception) {
    }

    if (requestKey != null) {
        viewModel.jobs[requestKey]?.cancel()
        viewModel.jobs[requestKey] = Job()
    }
    if (showLoading) {
        viewModel.loadingState.value = true
    }

    val job = viewModel.jobs[requestKey]
    val context = (job?.let { Dispatchers.Default + it } ?: Dispatchers.Default) + viewModel.helper
    // Suspends until fetchProfileAndCache returns. When a later identical request cancels the
    // registered job, this work is cancelled too.
    withContext(context) {
        fetchProfileAndCache(
            requestKey,
            request as GetProfileReq,
            viewModel,
            this@launchProfileRequest,
            profileViewModel.registrationRepository
        )
    }
}
