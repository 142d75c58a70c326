/*
 * Fetches the initial loyalty page data and posts a success to the MutableLiveData passed in. It
 * also writes that success to preferences under the view model's tag followed by "initData".
 * Failures go to eventLiveData as status codes, and a Caching result does nothing.
 */
package app.blue.page

import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.initBlueData.LoyaltyIntitRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

class InitDataJob(
    private val liveData: MutableLiveData<ApiDataModel<*, LoyaltyIntitRsp>>,
    private val viewModel: BaseViewModel,
    private val repository: ApiRepository,
    private val showLoading: Boolean,
) {
    private val cacheKey = "initData"
    private val saveToCache = true

    suspend fun run() {
        val result = repository.initBlueData()
        // showLoading comes from the caller, so the loading flag is cleared only when the caller
        // asked for it.
        if (showLoading) viewModel.statusLiveData.postValue(false)
        when (result) {
            is Result.Failure -> viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, cacheKey))
            is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
            is Result.Success -> {
                // The result reaches observers through postValue on the LiveData passed in, not
                // through a collector.
                liveData.postValue(ApiDataModel("", result.value, false))
                if (saveToCache) {
                    // The key has no language part, so one stored copy per tag serves every
                    // language setting.
                    CacheKeys.cacheResult(result, Gson(), PrefsMigration.setupPrefsRef.edit(), "${viewModel.tag}$cacheKey")
                }
            }
            is Result.Caching -> Unit
        }
    }
}
