/*
 * Switches to the IO dispatcher, adds viewModel.helper and the key's registered job when one
 * exists, and runs FetchOffersSuspend there. Loading and caching are always turned on. The call
 * suspends until the fetch and all its result posting have finished.
 */
package app.offers7

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersRsp
import com.gardelia.korek.apis.models.ApiDataModel
import app.network.ApiRepository
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersViewModel
import kotlinx.coroutines.withContext

suspend fun `FetchOffersLauncher`(
    viewModel: BaseViewModel,
    lastTimestampKey: String?,
    request: GetListOfOffersReq,
    liveResult: MutableLiveData<ApiDataModel<GetListOfOffersReq, GetListOfOffersRsp>>,
    repository: ApiRepository,
    offersViewModel: OffersViewModel,
    page: Int
) {
    // Runs under the job registered for this key, when there is one
    val context = viewModel.jobs[lastTimestampKey]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
    withContext(
        context
                + viewModel.helper
    ) {
        // The first true is showLoading and the second is cache. page is passed through so it can
        // become lastPage once the key's job completes.
        `FetchOffersSuspend`(
            request,
            true,
            viewModel,
            lastTimestampKey,
            liveResult,
            true,
            repository,
            offersViewModel,
            page
        )
    }
}
