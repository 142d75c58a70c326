/*
 * Fetches validity options and posts them to a LiveData, optionally saving a successful result in
 * preferences. Errors are posted to eventLiveData as status codes, and a Caching result leaves
 * everything unchanged.
 */
package app.validity

import androidx.lifecycle.MutableLiveData

import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel

import app.network.ApiRepository
import app.prefs.PrefsMigration.setupPrefsRef
import app.prefs.PrefsHelper

import com.google.gson.Gson

suspend fun BaseViewModel.validityListCoroutine(
    viewModel: BaseViewModel = this,
    validityList: MutableLiveData<Any>,
    backendApiHelper: ApiRepository,
    showLoading: Boolean = true,
    saveCache: Boolean = false,
    key: String? = null
) {
    val result = backendApiHelper.getValidityOptions()
    // Loading is cleared only when showLoading is set, and the launcher passes false.
    if(showLoading)viewModel.statusLiveData.value = false
    when (result) {
        is Result.Caching -> { // cached

        }
        is Result.Success -> {
            // postValue allows this to run on a background dispatcher, and observers receive the
            // value later on the main thread.
            validityList.postValue(result.value)
            // save cache
            if (saveCache && key != null) {
                // This cache key is the model tag joined directly with key, with no language. All
                // languages therefore share one entry.
                PrefsHelper.saveResult(
                    result,
                    Gson(), setupPrefsRef.edit(), (viewModel.tag +
                        key
                    )
                )
            }
        }
        is Result.Failure -> {
            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, key))
        }
        is Result.ServerFailure -> {
            // Server failures pass on their own status code unchanged.
            viewModel.eventLiveData.postValue(result.statusCode)
        }
    }
}
