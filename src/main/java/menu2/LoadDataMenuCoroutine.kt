/*
 * Fetches menu data from the repository and routes the result. A success goes to the given
 * LiveData and into the preference-backed cache, failures become events on the view model, and a
 * caching result is ignored.
 */
package menu2

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.menu.load_data.MenuLoadDataRsp

import app.cache.CacheKeys as CacheManager
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import app.prefs.PrefsMigration as AppPreferences

import app.network.ApiRepository
import com.google.gson.Gson

suspend fun BaseViewModel.loadDataMenuCoroutine(
    key: String,
    updateLoadingStatus: Boolean,
    liveData: MutableLiveData<ApiDataModel<*, MenuLoadDataRsp>>,
    repository: ApiRepository,
) {
    val result = repository.menuLoadData()
    // The loading status is cleared as soon as the request returns, whatever its outcome.
    if (updateLoadingStatus) {
        statusLiveData.postValue(false)
    }
    when (result) {
        is Result.Caching -> {
            // no need to do anything
        }

        is Result.Failure -> {
            eventLiveData.postValue(toStatusCode(result, key))
        }

        is Result.ServerFailure -> {
            eventLiveData.postValue(result.statusCode)
        }

        is Result.Success -> {
            liveData.postValue(ApiDataModel("", result.value, false))
            // The data is posted before it is cached, and the cache entry is keyed by a value
            // built from the view model's tag and this key.
            CacheManager.cacheResult(result, Gson(), AppPreferences.setupPrefsRef.edit(), android.support.v4.media.b_2.q(tag, key))
        }
    }

}
