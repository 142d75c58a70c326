/*
 * Performs the active offers request and routes its outcome. On success it posts the body to the
 * owner LiveData and, when cacheResult is set, saves the response in preferences under the view
 * model's tag followed by the request name. A failure posts a status code to the event LiveData,
 * and Caching results are ignored.
 */
package app.offers.rate

import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

class FetchActiveOffersSuspend(
    private val owner: MutableLiveData<ApiDataModel<*, *>>,
    private val viewModel: BaseViewModel,
    private val repository: ApiRepository,
    private val isRefreshing: Boolean,
    private val cacheResult: Boolean
) {
    private val requestName = "fetchActiveOffers"
    suspend operator fun invoke() {
        val response = repository.getActiveOffers()
        // statusLiveData is set to false whatever the outcome, before the result is handled.
        if (isRefreshing)
            viewModel.statusLiveData.postValue(false)
        when (response) {
            is Result.Success -> {
                // postValue is used because this runs off the main thread when started by
                // FetchActiveOffersLauncher.
                owner.postValue(ApiDataModel("", response.value, false))
                if (cacheResult && requestName != null)
                    PrefsMigration.setupPrefsRef.edit().also { editor ->
                        CacheKeys.saveResponse(response, Gson(), editor, "${viewModel.tag}$requestName")
                    }
            }
            is Result.Failure ->
                viewModel.eventLiveData.postValue(
                    viewModel.toStatusCode(
                        response,
                        tag = requestName
                    )
                )
            is Result.ServerFailure ->
                viewModel.eventLiveData.postValue(response.statusCode)
            is Result.Caching -> {}
        }
    }
}
