/*
 * Runs one blocked-list request through the repository and routes the outcome. A success posts its
 * value to the result LiveData and, because caching is on, writes the whole result into
 * preferences. A server failure posts its own status code, and any other failure posts a code
 * derived by the view model; both go to the view model's event LiveData. A caching result posts
 * nothing.
 */
package blockednumbers

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import app.cache.CacheKeys
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import app.prefs.PrefsMigration
import com.google.gson.Gson

class BlockedListFetchCoroutine(
    private val viewModel: BaseViewModel,
    private val resultLiveData: MutableLiveData<Any?>,
    private val repository: ApiRepository,
) {
    private val showLoading: Boolean = false
    private val requestName: String = "getBlockedList"
    private val saveToCache: Boolean = true

    suspend fun fetch() {
        val result = repository.fetchBlockedList()
        if (showLoading) {
            viewModel.statusLiveData.postValue(false)
        }
        when (result) {
            is Result.Success -> {
                val response = result.value
                resultLiveData.postValue(response)
                if (saveToCache){
                    val editor = PrefsMigration.setupPrefsRef.edit()
                    // The key joins the view model's tag with the request name, so each view model
                    // caches under its own key.
                    CacheKeys.saveToPreferences(result, Gson(), editor, viewModel.tag+requestName)
                }
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(result.statusCode)
            }
            is Result.Failure -> {
                val statusCode = BaseViewModel.toStatusCode(result, requestName)
                viewModel.eventLiveData.postValue(statusCode)
            }
            is Result.Caching -> {
            }
        }
    }
}
