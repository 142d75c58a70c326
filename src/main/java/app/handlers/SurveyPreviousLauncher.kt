/*
 * Builds the coroutine context for a survey-previous fetch and runs SurveyPreviousFetcher inside
 * it, leaving saveToCache at its default of true.
 */
package app.handlers

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousReq
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.withContext

class SurveyPreviousLauncher(
    private val block: suspend (Any?) -> Any?,
    private val liveData: MutableLiveData<ApiDataModel<*, Any?>>,
    private val request: SurveyPreviousReq,
    private val viewModel: BaseViewModel,
    private val cacheKey: String?,
    private val showLoading: Boolean
) {
    suspend fun launch() {
        // Attach the job stored for this cache key, if there is one
        val context =
            viewModel.jobs[cacheKey]?.let { Dispatchers.IO + it } ?: Dispatchers.IO
        val fetcher = SurveyPreviousFetcher(
            block,
            liveData,
            request,
            viewModel,
            cacheKey,
            showLoading
        )
        // Running under the stored job ties the fetch to it, so cancelling that job stops a fetch
        // still in flight; viewModel.helper is added to the same context.
        withContext(context + viewModel.helper) { fetcher.fetch() }
    }
}
