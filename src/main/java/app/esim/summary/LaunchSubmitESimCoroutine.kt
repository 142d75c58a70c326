/*
 * Runs the eSIM submit request off the main thread by building a coroutine context and running
 * SubmitESimCoroutine inside it. The context is Dispatchers.IO, plus the view model's job for this
 * key when one is registered, plus the view model's helper element. The operator is an extension
 * on CoroutineScope, so it is called from within a scope.
 */
package app.esim.summary

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiRepository

class LaunchSubmitESimCoroutine(
    private val liveData: MutableLiveData<ApiDataModel<*, *>>,
    private val viewModel: ESimSummaryViewModel,
    private val request: Any?,
    private val key: String?,
    private val repository: ApiRepository
) {
    suspend operator fun CoroutineScope.invoke() {
        val mJob = viewModel.jobs[key]
        // Runs under the job registered for this key, if any
        val context = (if (mJob != null) {
            Dispatchers.IO + mJob
        } else {
            Dispatchers.IO
        }) + viewModel.helper
        val submitCoroutine = SubmitESimCoroutine(liveData, viewModel, request, key, repository)
        // withContext suspends the caller until run() returns, and the submit call stays on the IO
        // dispatcher throughout.
        withContext(context) {
            submitCoroutine.run()
        }
    }
}
