/*
 * Fetches the eSIM history from the repository and routes the result. Failures become status codes
 * on the view model's event stream, and a success is posted to the given LiveData. Caching results
 * are ignored. A success can also be serialized into shared preferences under a key built with
 * classRef.userType.
 */
package app.esim2

import android.support.v4.media.b_2
import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.cache.CacheKeys
import app.prefs.PrefsMigration
import app.network.ApiRepository

/** Loads the eSIM history, publishes it and caches a successful result. */
suspend fun esimHistoryFetch(

    classRef:BaseViewModel,apiRepository: ApiRepository,
    liveData:MutableLiveData<ApiDataModel<*, *>>,
    cacheData:Boolean,
    shouldCache: Boolean = true,
    cacheKey:String? = "getEsimHistory"){
    val data =apiRepository.fetchESimHistory()
    // This runs before the result is inspected, so the loading flag is cleared on failure as well
    // as on success.
    if (cacheData) classRef.loadingState.postValue(false)
    when (data) {
        is Result.Caching -> Unit
        is Result.Failure -> classRef.eventLiveData.postValue(BaseViewModel.toStatusCode(data,cacheKey))
        is Result.ServerFailure -> classRef.eventLiveData.postValue(data.statusCode)
        is Result.Success -> {
            liveData.postValue(ApiDataModel("",data.value,false))
            // A null cacheKey skips storage, but the data is still posted.
            if (shouldCache && cacheKey!=null) {
                val editor = PrefsMigration.preferences.edit()
                val key = b_2.q(classRef.userType, cacheKey)
                CacheKeys.saveResult(data, Gson(), editor, key)
            }
        }
    }
}
