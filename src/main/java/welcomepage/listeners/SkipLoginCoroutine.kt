/*
 * Runs the skip-login request and exposes its outcome as LiveData. The builder calls the
 * repository once, clears the view model's status flag, and emits an ApiDataModel only on success.
 * Failures would post to the view model's event LiveData, and a successful result would be read
 * from and saved to preferences under the view model tag plus key. Both of those paths are gated
 * by local flags set to false.
 */
package welcomepage.listeners

import androidx.lifecycle.liveData
import app.network.AuthRepository
import app.cache.CacheKeys as ResultCache
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.SkipLoginRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.prefs.PrefsHelper as PreferenceUtills

suspend fun skipLoginCoroutine(baseViewModel: BaseViewModel,repo:AuthRepository) = liveData<Any> {
    val isCachingReq = false
    val showErrror = false
    val key: String? = "skipLogin"
    if (isCachingReq && key != null) {
        val cached = PreferenceUtills.getData<SkipLoginRsp>(baseViewModel.tag + key)
        if (cached != null) {
            emit(
                ApiDataModel(
                "",
                cached,
                true
            ))
        }
    }
    val dataObj = repo.skipLogin()
    // This runs before the result is inspected, so the status flag is cleared for every outcome;
    // assigning value directly works because the liveData builder runs its block on the main
    // dispatcher by default.
    baseViewModel.statusLiveData.value = false
    when (dataObj) {
        is Result.Failure -> {
            if (showErrror)
            baseViewModel.eventLiveData.value =
                BaseViewModel.toStatusCode(dataObj, key?: "")
        }
        is Result.ServerFailure -> {
            if (showErrror)
            baseViewModel.eventLiveData.value = dataObj.statusCode
        }
        is Result.Success->{
            emit(ApiDataModel("",dataObj.value,false))
        }
        is Result.Caching->{

        }
    }
    // only a successful response is written to the cache
    if (isCachingReq && key != null && dataObj is Result.Success<*>) {
        ResultCache.save(dataObj, Gson(), PreferenceUtills.getPref().edit(), baseViewModel.tag+key)
    }
}
