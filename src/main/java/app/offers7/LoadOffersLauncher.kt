/*
 * Runs LoadOffersSuspend on the IO dispatcher plus viewModel.helper, under the key's registered
 * job when there is one, and suspends until it returns.
 */
package app.offers7

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.apis.models.ApiDataModel
import app.network.ApiRepository
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataReq
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.withContext

suspend fun `LoadOffersLauncher`(
    viewModel: BaseViewModel,
    lastTimestampKey: String?,
    request: LoadOffersDataReq,
    isReload: Boolean,
    liveResult: MutableLiveData<ApiDataModel<LoadOffersDataReq, LoadOffersDataRsp>>,
    repository: ApiRepository
) {
    // Runs under the job registered for this key, when there is one
    val context = viewModel.jobs[lastTimestampKey]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
    withContext(
        context
                + viewModel.helper
    ) {
        // isReload is passed as showLoading, so only reloads post the loading-off status. Caching
        // is always on.
        `LoadOffersSuspend`(
            request,
            isReload,
            viewModel,
            lastTimestampKey,
            liveResult,
            true,
            repository
        )
    }
}
