/*
 * Builds a default request and starts the load inside a channelFlow, passing the same profile view
 * model in both roles, then hands each emitted model to onLoadData.
 */
package app.profile.load

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.profile.load_data.LoadDataReq
import com.gardelia.korek.apis.models.profile.load_data.LoadDataResp
import com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileViewModel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class ProfileLoadStarter(
    private val viewModel: CompleteProfileViewModel
) {
    suspend fun start() {
        val req = LoadDataReq()
        channelFlow<ApiDataModel<LoadDataReq, LoadDataResp>> {
            ProfileLoadLauncher(
                request = req,
                viewModel = viewModel,
                profileViewModel = viewModel,
            ).launch(this)
        }.collectLatest { data ->
            viewModel.onLoadData(data)
        }
    }
}
