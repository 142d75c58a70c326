/*
 * Requests the feedback history from the repository and routes the outcome. Failures become status
 * codes on the view model's eventLiveData. A success is posted to data as an ApiDataModel and then
 * written to preferences through CacheKeys. A Caching result is ignored. It is a suspend function,
 * and since it only posts to LiveData it can run on a background thread.
 */
package app.feedback.ui

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.google.gson.Gson
import app.cache.CacheKeys

@Suppress("UNCHECKED_CAST")
suspend fun <T : Any> FetchFeedbackHistoryCoroutine(
    data: MutableLiveData<ApiDataModel<*, T>>,
    baseViewModel: BaseViewModel,
    repository: ApiRepository,
    showLoading: Boolean = true,
) {
    val tag = "getFeedbackHistory"
    val saveToCache = true
    val result = repository.feedbackHistory()
    // Only when showLoading is true, false goes to statusLiveData once the request has returned,
    // whatever the result.
    if (showLoading) baseViewModel.statusLiveData.postValue(false)
    when (result) {
        is Result.Failure -> baseViewModel.eventLiveData.postValue(
            BaseViewModel.toStatusCode(
                result,
                tag
            )
        )
        is Result.ServerFailure -> baseViewModel.eventLiveData.postValue(
            result.statusCode
        )
        is Result.Success<*> -> {
            data.postValue(
                ApiDataModel("", result.value as T, false)
            )
            // Store the successful response in preferences under the view model's key
            if (saveToCache && tag != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                // The key comes from q, given the view model's tag and "getFeedbackHistory".
                val key = android.support.v4.media.b_2.q(baseViewModel.tag, tag)
                CacheKeys.saveResult(result, Gson(), editor, key)
            }
        }
        is Result.Caching -> Unit
    }
}
