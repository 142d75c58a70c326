/*
 * Runs a GamesListFetcher with Dispatchers.IO and viewModel.helper in its context, plus the job
 * stored under the key when there is one, and suspends until the fetch returns.
 */
package app.games

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.games.list.GamesListReq
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GamesListLauncher(
    private val liveData: MutableLiveData<ApiDataModel<*, *>>,
    private val request: GamesListReq,
    private val viewModel: BaseViewModel,
    private val key: String?,
    private val repository: ApiRepository,
    private val showLoader: Boolean
) {

    suspend fun launch() {
        val job = viewModel.jobs[key]
        ((job?.let {
            // With the stored job in the context, cancelling that job also cancels the fetch.
            Dispatchers.IO + it
        } ?: Dispatchers.IO) + viewModel.helper).let {
            withContext(it) { GamesListFetcher(liveData, request, viewModel, key, repository, showLoader).fetch() }
        }
    }

}
