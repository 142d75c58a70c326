/*
 * Fetches the app offers and, when asked, clears the status flag. Failures are posted as event
 * codes, and a Caching result is ignored. On success it publishes the response with an empty
 * request string and false, then stores it in prefs. launchAppOffers runs it on the IO dispatcher.
 */
package app.offers6

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.cache.CacheKeys

/** Loads the app offers, publishes them and stores the response in the cache. */
internal suspend fun fetchAppOffers(
    viewModel: BaseViewModel,
    repository: ApiRepository,
    latestOffersLiveData: MutableLiveData<ApiDataModel<String, Any?>>,
    showStatus: Boolean,
    cacheKey: String = "appOffersApi",
) {
    val result = repository.getAppOffers()
    if (showStatus) {
        // postValue is used because this runs off the main thread.
        viewModel.statusLiveData.postValue(false)
    }
    when (result) {
        is Result.Failure -> viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
        is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
        is Result.Caching -> Unit
        is Result.Success -> {
            latestOffersLiveData.postValue(ApiDataModel("", result.value, false))
            // Store the response in the cache.
            val editor = PrefsMigration.setupPrefsRef.edit()
            // The key is the tag directly followed by cacheKey, with no separator or language
            // part.
            CacheKeys.storeSuccess(result, Gson(), editor, "${viewModel.tag}$cacheKey")
        }
    }
}
