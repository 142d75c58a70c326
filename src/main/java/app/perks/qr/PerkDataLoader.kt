/*
 * Fetches perk data once, posts a success to the given LiveData with an empty-string request and
 * isFromCache false, then stores the result in preferences under a key derived from the view
 * model's tag and "loadPerkData". Failures become view model events: a plain failure is mapped
 * through toStatusCode, a server failure posts its status code, and a caching result does nothing.
 */
package app.perks.qr

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import app.cache.CacheKeys
import app.prefs.PrefsMigration
import app.network.ApiRepository
import com.google.gson.Gson

suspend fun PerkDataLoader(
    viewModel: BaseViewModel,
    liveData: MutableLiveData<ApiDataModel<*, *>>,
    repository: ApiRepository
) {
    val shouldShowLoading = false
    val cacheKey = "loadPerkData"
    val saveToCache = true
    val result = repository.loadPerkData()
    if (shouldShowLoading) viewModel.statusLiveData.postValue(false)
    when (result) {
        is Result.Success -> {
            liveData.postValue(ApiDataModel("", result.value, isFromCache = false))
            if (saveToCache) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                val key = android.support.v4.media.b_2.q(viewModel.tag, cacheKey)
                CacheKeys.save(result, Gson(), editor, key)
            }
        }

        is Result.Failure -> viewModel.eventLiveData.postValue(
            BaseViewModel.toStatusCode(
                result,
                cacheKey
            )
        )

        is Result.ServerFailure -> viewModel.eventLiveData.postValue(result.statusCode)
        is Result.Caching -> {}
    }
}
