package addbalance

import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsReq
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.withContext
import app.network.ApiRepository

/**
 * Runs the loans details request on a background dispatcher, tied to the job registered for [key].
 */
internal class LoansDetailsLauncher(
    private val liveData: MutableLiveData<ApiDataModel<*, *>?>,
    private val request: GetLoansDetailsReq,
    private val viewModel: BaseViewModel,
    private val key: String?,
    private val repo: ApiRepository,
) {

    suspend fun run() {
        val job = viewModel.jobs[key]
        // A job registered for key is added to the context, so this call is bound to it; with
        // none, it runs on the base context alone.
        val context = if (job != null) Dispatchers.IO + (job as Job) else Dispatchers.IO
        // In a context sum the right-hand elements replace left-hand ones of the same key, so
        // the exception handler takes precedence.
        withContext(context + viewModel.exceptionHandler) {
            LoansDetailsCacheCoroutine(liveData, request, viewModel, key, repo).run()
        }
    }
}
