/*
 * Fetches the rewards history from ApiRepository and routes the outcome to the view model's
 * LiveData. Both kinds of failure go to eventLiveData. A success is posted to resultLiveData
 * wrapped in ApiDataModel and is then cached, while Result.Caching does nothing. postValue is used
 * throughout because HistoryRewardsLauncher runs load on Dispatchers.IO.
 */
package history.rewards

import android.support.v4.media.b_2
import androidx.lifecycle.MutableLiveData
import app.cache.CacheKeys
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

class HistoryRewardsLoader(
    private val resultLiveData: MutableLiveData<ApiDataModel<*, out Any>>,
    val viewModel: BaseViewModel,
    val repository: ApiRepository,
    private val showProgress: Boolean
) {

    private val source: String? = "historyRewards"
    private val saveToCache: Boolean = true


    suspend fun load() {
        val result = repository.fetchHistoryRewards()
        // The progress flag is cleared before branching, so it is reset on every outcome, Caching
        // included.
        if (showProgress)
            viewModel.statusLiveData.postValue(false)
        when (result) {
            is Result.Failure -> {
                viewModel.eventLiveData.postValue(
                    BaseViewModel.toStatusCode(result, source)
                )
            }
            is Result.ServerFailure -> {
                viewModel.eventLiveData.postValue(result.statusCode)
            }
            is Result.Success -> {
                ApiDataModel("", result.value, false).also {
                    resultLiveData.postValue(it)
                }
                // With both fields fixed as declared, this condition is always true, so every
                // success is saved through CacheKeys.save. The call gets the result, a new Gson, a
                // preferences editor and the value b_2.q returns for viewModel.tag and the source.
                if (saveToCache && source != null) CacheKeys.save(
                    result,
                    Gson(),
                    PrefsMigration.preferences.edit(),
                    b_2.q(viewModel.tag, source)
                )
            }
            is Result.Caching -> {
            }
        }
    }
}
