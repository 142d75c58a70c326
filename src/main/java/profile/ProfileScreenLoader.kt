package profile

import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.profile.get.GetProfileReq
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileViewModel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Requests the profile and hands every emitted model to the view model.
 */
suspend fun ProfileViewModel.loadProfileScreen() {
    val request = GetProfileReq()
    // collectLatest stops an unfinished handler, such as the one for the cached copy, when a newer
    // model arrives.
    channelFlow<ApiDataModel<*, *>> {
        launchProfileRequest(request, this@loadProfileScreen, this@loadProfileScreen)
    }.collectLatest { handleProfileResponse(it) }
}
