/*
 * Fetches game data on a context made of Dispatchers.Default, the job stored in the view model's
 * jobs map under "gameData" and helper, then turns the response into LiveData updates. The loading
 * status is cleared first. Failures become status codes on eventLiveData, and a success is posted
 * to the caller's resultLiveData, with a preferences write of the result gated by saveCache.
 */
package app.callbacks

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.games.load_data.GamesLoadDataRsp as GameDataRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal suspend fun BaseViewModel.loadGameData(
    resultLiveData: MutableLiveData<ApiDataModel<*, GameDataRsp>>,
    apiService: ApiRepository
){
    val cacheKey = "gameData"
    // Joins the job registered for this key, when there is one
    val coroutineContext = ((jobs[cacheKey] as Job?)?.let { Dispatchers.Default + it } ?: Dispatchers.Default) + helper
    withContext(coroutineContext) {
        val showLoading = true
        val saveCache = false
        val response = apiService.gamesLoadData()
        // This is posted before the result is inspected, so the loading status clears for every
        // outcome, Caching included.
        if (showLoading) statusLiveData.postValue(false)
        when (response) {
            is Result.Caching -> {}
            is Result.Failure -> {
                val errorCode = BaseViewModel.toStatusCode(response, cacheKey)
                eventLiveData.postValue(errorCode)
            }
            is Result.ServerFailure -> eventLiveData.postValue(response.statusCode)
            is Result.Success -> {
                val tResponse2: GameDataRsp = response.value

                    // The false flag sets this apart from the cached copy, which loadSpinAndWin
                    // emits with true.
                    resultLiveData.postValue(ApiDataModel("", tResponse2, false))

                if (saveCache && cacheKey != null) {
                    val prefs: SharedPreferences = PrefsMigration.setupPrefsRef

                    val editor: SharedPreferences.Editor = prefs.edit()
                    val prefsKey = tag + cacheKey
                    CacheKeys.saveResult(response, Gson(), editor, prefsKey)
                }
            }
        }
    }
}
