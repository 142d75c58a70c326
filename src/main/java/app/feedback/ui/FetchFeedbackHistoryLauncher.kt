/*
 * Runs FetchFeedbackHistoryCoroutine on Dispatchers.IO with this view model as its target. When
 * jobs holds a Job under "getFeedbackHistory", that Job joins the context as parent, so cancelling
 * it cancels this call; helper is always added.
 */
package app.feedback.ui

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun <T : Any> BaseViewModel.FetchFeedbackHistoryLauncher(
    liveData: MutableLiveData<ApiDataModel<*, T>>,
    repository: ApiRepository,
    showLoading: Boolean,
) = withContext(
    ((jobs["getFeedbackHistory"] as Job?)?.let { Dispatchers.IO + it } ?: Dispatchers.IO) + helper,
) {
    FetchFeedbackHistoryCoroutine(
        liveData, baseViewModel = this@FetchFeedbackHistoryLauncher,
        repository,
        showLoading
    )
}
