package app.offers6

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** Runs [fetchAppOffers] on the IO dispatcher with the view model's context. */
internal suspend fun launchAppOffers(
    viewModel: BaseViewModel,
    repository: ApiRepository,
    latestOffersLiveData: MutableLiveData<ApiDataModel<String, Any?>>,
    showStatus: Boolean,
) {
    // Run under the job stored for `appOffersApi` when there is one.
    val cacheKey = "appOffersApi"
    val job = viewModel.jobs[cacheKey]
    val context = if (job != null) {
        // The stored Job becomes the parent, so cancelling it also cancels this fetch.
        Dispatchers.IO + (job as Job) + viewModel.helper
    } else {
        Dispatchers.IO + viewModel.helper
    }
    // This suspends until fetchAppOffers finishes on the IO dispatcher.
    withContext(context) {
        fetchAppOffers(viewModel, repository, latestOffersLiveData, showStatus)
    }
}
