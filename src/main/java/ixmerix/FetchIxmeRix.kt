/*
 * Calls the repository once and sends the Result on by its type. A success goes to the given
 * LiveData and is also written to shared preferences as JSON. Server failures post their status
 * code to eventLiveData. Other failures post a code that toStatusCode derives from the result and
 * the key, and a caching result does nothing.
 */
package ixmerix

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.ixmerix.IxmeRixRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson

suspend fun fetchIxmeRix(
    viewModel: BaseViewModel,
    liveData: MutableLiveData<IxmeRixRsp>,
    apiRepository: ApiRepository
) {
    val showProgress: Boolean = false
    val key: String? = "getIxmeRix"
    val saveToCache: Boolean = true
    val result = apiRepository.fetchIxmeRix()
    if (showProgress) {
        viewModel.loadingState.postValue(false)
    }
    when (result) {
        is Result.Success -> {
            val model = result.value
            liveData.postValue(model)
            if (saveToCache && key != null) {
                // The preference name is viewModel.tag followed by getIxmeRix. The stored JSON is
                // the whole Result wrapper, not only the model.
                PrefsMigration.sharedPreferences.edit().putString(
                    viewModel.tag + key,
                    Gson().toJson(result)
                ).apply()
            }
        }

        is Result.ServerFailure -> {
            viewModel.eventLiveData.postValue(result.statusCode)
        }

        is Result.Failure -> {
            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, key))
        }

        is Result.Caching -> {

        }
    }
}
