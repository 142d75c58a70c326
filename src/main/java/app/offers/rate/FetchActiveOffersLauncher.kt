/*
 * Runs the active offers fetch on the IO dispatcher combined with viewModel.helper, and hands the
 * work to FetchActiveOffersSuspend with the same arguments.
 */
package app.offers.rate

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchActiveOffersLauncher(
    private val owner: MutableLiveData<com.gardelia.korek.apis.models.ApiDataModel<*, *>>,
    private val viewModel: BaseViewModel,
    private val repository: ApiRepository,
    private val isRefreshing: Boolean,
    private val cacheResult: Boolean
) {
    private val requestName = "fetchActiveOffers"
    suspend operator fun invoke() {
        // Runs under the job registered for this request, if there is one
        val context = (viewModel.jobs[requestName]?.let {
            Dispatchers.IO + it
        } ?: Dispatchers.IO) + viewModel.helper
        withContext(context) {
            FetchActiveOffersSuspend(owner, viewModel, repository, isRefreshing, cacheResult)()
        }
    }
}
