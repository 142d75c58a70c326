/*
 * Runs surveyCurrentFetchSuspend on the IO dispatcher, with viewModel.helper added to the context.
 * When key names a job in viewModel.jobs, that job becomes the parent of the fetch, so cancelling
 * it also cancels the fetch.
 */
package survey

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.menu.survey.current.SurveyCurrentRsp
import com.gardelia.korek.apis.models.menu.survey.current.SurveyCurrentReq
import com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCurrentSurvey(
    apiCall: suspend (SurveyCurrentReq) -> Result<SurveyCurrentRsp>,
    liveData: MutableLiveData<in ApiDataModel<SurveyCurrentReq, SurveyCurrentRsp>>,
    request: SurveyCurrentReq,
    viewModel: SurveyCurrentViewModel,
    key: String?,
    useCache: Boolean,
) {
    // A null key, or a key with no entry in jobs, leaves parentJob null, and the fetch then
    // inherits the caller's job instead.
    val parentJob = key?.let { viewModel.jobs[it] }
    val context = (if (parentJob != null) {
        Dispatchers.IO + parentJob
    } else {
        Dispatchers.IO
    }) + viewModel.helper
    withContext(context) {
        surveyCurrentFetchSuspend(apiCall, liveData, request, viewModel, key, useCache)
    }
}
