/*
 * Runs a HistoryRewardsLoader for the historyRewards source on Dispatchers.IO, with
 * viewModel.helper merged into the context.
 */
package history.rewards

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryRewardsLauncher(
    val resultLiveData: MutableLiveData<ApiDataModel<*, out Any>>,
    val viewModel: BaseViewModel,
    val repository: ApiRepository,
    val showProgress: Boolean
) {

    val source: String? = "historyRewards"

    suspend fun launch() {
        val loader = HistoryRewardsLoader(resultLiveData, viewModel, repository, showProgress)
        // If viewModel.jobs holds a job under this source, that job joins the context, so the load
        // runs as its child and is cancelled with it; otherwise no extra job is added.
        withContext((viewModel.jobs[source]?.let { Dispatchers.IO + it } ?: Dispatchers.IO) + viewModel.helper) {
            loader.load()
        }
    }
}
