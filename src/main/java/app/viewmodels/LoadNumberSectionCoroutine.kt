/*
 * Runs the number section request once and routes the result. Success posts the data to liveData
 * and may cache it, server and other failures post a status code to eventLiveData, and Caching
 * posts nothing further. When showHideLoading is set, every branch first posts false to
 * statusLiveData.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.loadNumberSection.LoadNumberSectionDataRsp
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

suspend fun BaseViewModel.LoadNumberSectionCoroutine(
    liveData: MutableLiveData<ApiDataModel<*, LoadNumberSectionDataRsp>>,
    repo: ApiRepository,
    skipRefresh: Boolean,
    source: String,
    showHideLoading: Boolean,

    ) {
    when (val response = repo.loadNumberSection()) {
        is Result.Success -> {
            if (showHideLoading) {
                statusLiveData.postValue(false)
            }
            // Posted with an empty request and isFromCache false, marking it as not taken from
            // cache.
            liveData.postValue(ApiDataModel(request = "", response = response.value, isFromCache = false))
            // The response is cached only when skipRefresh is set, under the view model's tag
            // followed by source.
            if (skipRefresh && source != null) {
                val editor = PrefsMigration.setupPrefsRef.edit()
                CacheKeys.cacheResponse(
                    response
                    , Gson(),
                    editor,
                    this.tag + source
                )
            }
        }

        is Result.ServerFailure -> {
            if (showHideLoading) {
                statusLiveData.postValue(false)
            }
            eventLiveData.postValue(response.statusCode)
        }

        is Result.Failure -> {
            if (showHideLoading) {
                statusLiveData.postValue(false)
            }

            // Unlike a server failure, which carries its own status code, a generic failure is
            // mapped through toStatusCode together with source.
            eventLiveData.postValue(BaseViewModel.toStatusCode(response, source))
        }

        is Result.Caching -> {
            if (showHideLoading) {
                statusLiveData.postValue(false)
            }
            // A Caching result changes neither liveData nor eventLiveData.
            return
        }
    }
}
