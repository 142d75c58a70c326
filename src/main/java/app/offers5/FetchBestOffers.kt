/*
 * Runs a best-offers fetch by building a BestOfferFetcher with the caller's arguments inside a
 * context made of the Default dispatcher, the view model's helper and, when one is stored under
 * the key, that key's job.
 */
package app.offers5

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.offers.best_offers.BestOfferReq
import com.gardelia.korek.apis.models.offers.best_offers.BestOfferRsp
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository as NotificationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchBestOffers(
    liveData: MutableLiveData<*>,
    request: BestOfferReq,
    viewModel: BaseViewModel,
    key: String,
    repository: NotificationRepository,
    getCached: Boolean
) {
    // Bind the work to the job registered for this key, if there is one
    val dispatcher = viewModel.jobs[key]?.let {
        // With the job in the context, withContext runs as its child, so cancelling that job also
        // cancels this block.
        Dispatchers.Default + it
    } ?: run {
        Dispatchers.Default
    }
    withContext(dispatcher + viewModel.helper) {
        // Because of erasure, this cast does not check the LiveData's type arguments at runtime.
        @Suppress("UNCHECKED_CAST")
        BestOfferFetcher(liveData as MutableLiveData<ApiDataModel<BestOfferReq, BestOfferRsp>>, request, viewModel, key, repository, getCached, true)
    }
}
