package app.esim2

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiRepository

/**
 * The default key matches esimHistoryFetch's default, so both use the same cache entry.
 */
suspend fun esimHistoryLauncher(
    classRef:BaseViewModel,
    liveData:MutableLiveData<ApiDataModel<*, *>>,
    cacheKey:String = "getEsimHistory",
    cacheData: Boolean,apiRepository: ApiRepository) {
        // Runs under the job registered for this key, if any, together with the view model's handler.
        val context = (classRef.jobs[cacheKey]?.let { Dispatchers.IO + it } ?: Dispatchers.IO) + classRef.exceptionHandler
        withContext(context) {
            // This suspends until the fetch finishes. Caching is always requested from here.
            esimHistoryFetch(classRef,apiRepository,liveData,cacheData,true,cacheKey)
        }
}
