package app.fenvatix.load

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixReq
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixRsp
import com.gardelia.korek.mainPage.otherFragments.fenvatix.FenvaTixViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fenvaTixFetchLauncher(
    viewModel: FenvaTixViewModel,
    requestTag: String?,
    request: FenvaTixReq,
    forceRefresh: Boolean,
    liveData: MutableLiveData<in ApiDataModel<FenvaTixReq, FenvaTixRsp>>,
    repository: ApiRepository
) {
    // The fetch runs on Dispatchers.IO plus viewModel.helper. The job stored for requestTag is
    // joined in when one exists; otherwise only the dispatcher and helper are combined.
    withContext(
        (viewModel.jobs.get(requestTag)?.let {
            (Dispatchers.IO + it)
        } ?: Dispatchers.IO) + viewModel.helper) {
        fenvaTixFetchSuspend(liveData, request, viewModel, requestTag, repository, forceRefresh)
    }
}
