/*
 * Fetches the referral code and routes the outcome: success posts the response into returnData,
 * failures post a status code to the view model's events, and a caching result is ignored.
 */
package invite.ui

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import app.network.ApiRepository
import app.prefs.PrefsMigration

suspend fun BaseViewModel.referralCodeFetchCoroutine(showLoader:Boolean,viewModel: BaseViewModel,registrationRepository: ApiRepository,returnData:MutableLiveData<Any>,jobKey:String){
    // responses of this request are not written to the cache
    val cache = false
    val result = registrationRepository.getReferralCode()
    // postValue is needed because the launcher runs this on Dispatchers.Default, off the main
    // thread. The loader flag is cleared whatever the result is.
    if (showLoader) statusLiveData.postValue(false)
    when (result) {
        is Result.Caching -> {}
        is Result.Failure -> {
            viewModel.eventLiveData.postValue(BaseViewModel.toStatusCode(result, jobKey))
        }

        is Result.Success -> {
            returnData.postValue(ApiDataModel("", result.value, false))
            if (cache && jobKey != null) {
                val editor = PrefsMigration.preferences.edit()
                editor.putString(tag + jobKey, Gson().toJson(result)).apply()
            }
        }

        is Result.ServerFailure -> {
            viewModel.eventLiveData.postValue(result.statusCode)
        }
    }
}
