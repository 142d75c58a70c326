/*
 * Fetches the history points from the repository and publishes the outcome: a failure's status
 * code goes to eventLiveData, and a success is posted to data as a non-cached ApiDataModel and
 * saved in the setup preferences. The status flag is touched only when withStatus is set.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

internal suspend fun BaseViewModel.historyPointsFetchCoroutine(data: MutableLiveData<Any?>, repository: ApiRepository, withStatus: Boolean)
{
    val result = repository.fetchHistoryPoints()

    // With withStatus false the status flag is left as it was, for callers that never raised it.
    if (withStatus) statusLiveData.value = false

    when (result)
    {
        is Result.Failure -> eventLiveData.value = BaseViewModel.toStatusCode(result, "historyPoints")
        is Result.ServerFailure -> eventLiveData.value = result.statusCode
        is Result.Success ->
        {
            data.value = ApiDataModel(request = "", response = result.value, isFromCache = false)
            // keep the successful response in the setup prefs cache
            CacheKeys.save(result, Gson(), PrefsMigration.setupPrefs.edit(), android.support.v4.media.b_2.q(tag, "historyPoints"))
        }

        is Result.Caching ->
        {}
    }
}
