/*
 * Runs InitDataJob on the IO dispatcher and suspends until its run returns. A Job found in
 * viewModel.jobs under the initData key joins the context, making this work its child so that
 * cancelling that Job cancels it.
 */
package app.blue.page

import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.initBlueData.LoyaltyIntitRsp
import com.gardelia.korek.base.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class InitDataCoroutine(
    private val scope: MutableLiveData<ApiDataModel<*, LoyaltyIntitRsp>>,
    private val viewModel: BaseViewModel,
    private val repository: ApiRepository,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        val parentJob: Job? = viewModel.jobs[initDataKey]
        // Run under the job registered for this key, if there is one
        val base: CoroutineContext = parentJob
            ?.let { Dispatchers.IO + it }
            ?: Dispatchers.IO
        // Elements of helper are added last, so any key it shares with base, such as a dispatcher
        // or job, replaces the one in base.
        val ctx = (base + viewModel.helper)
        withContext(ctx) {
            // forceRefresh is passed through unchanged.
            InitDataJob(scope, viewModel, repository, forceRefresh).run()
        }
    }

    private val initDataKey: String = "initData"
}
