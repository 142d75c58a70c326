/*
 * Runs the blocked-list fetch on the IO dispatcher, with the view model's helper added to the
 * context.
 */
package blockednumbers

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job

class BlockedListLoader(
    private val viewModel: BaseViewModel,
    private val resultLiveData: MutableLiveData<Any?>,
    private val repository: ApiRepository,
) {
    private val requestName: String = "getBlockedList"

    suspend fun load() {
        val existingJob = viewModel.jobs[requestName]
        // When a job is stored under the request name, it becomes the parent of the fetch, so
        // cancelling it cancels the fetch; a stored value that is not a Job throws here.
        val callerContext =
            existingJob?.let { Dispatchers.IO + (it as Job) }
                ?: Dispatchers.IO
        val context = callerContext + viewModel.helper

        withContext(context) {
            BlockedListFetchCoroutine(viewModel, resultLiveData, repository).fetch()
        }
    }
}
