/*
 * Fetches the app list from the repository and routes the result by type. On success, the value is
 * posted to the given LiveData and, when caching is on and a key is given, saved to prefs. Failure
 * and server failure post a status to eventLiveData. A Caching result does nothing.
 */
package applist

import androidx.lifecycle.MutableLiveData
import app.cache.saveSuccess as cacheValue
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsMigration

suspend fun BaseViewModel.appsFetchCoroutine(
    cacheDataView: MutableLiveData<Any?>, networkRepo: ApiRepository,
    hideProgress: Boolean = false,
    tokenKey: String? = "getAppsList", cacheResult: Boolean = true
) {
    val result = networkRepo.fetchAppList()
    // The progress flag is cleared after the fetch returns but before the result is handled.
    if (hideProgress) {
        statusLiveData.postValue(false)
    }


    when (result) {
        is Result.Success -> {
            cacheDataView.postValue(result.value)
            if (cacheResult) {
                tokenKey?.run {
                    result.cacheValue(
                        Gson(),
                        PrefsMigration.setupPrefsRef.edit(),
                        "${tag}_$tokenKey"
                    )

                }

            }
        }
        is Result.Failure -> {
            eventLiveData.postValue(result.toStatusCode(tokenKey))

        }
        is Result.ServerFailure ->

            eventLiveData.postValue(result.statusCode)

        is Result.Caching->Unit
    }


}
