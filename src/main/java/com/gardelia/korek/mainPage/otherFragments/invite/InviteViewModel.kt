/*
 * Fetches the referral code once, when the view model is created. It posts a loading status, calls
 * getReferralCode in viewModelScope, and handles each of the four Result kinds. Success goes to
 * referralLiveData, a server failure sends its status code as an event, and another failure is
 * converted by toStatusCode under "referralCode". Caching does nothing.
 */
package com.gardelia.korek.mainPage.otherFragments.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.initBlueData.ReferralCodeRsp
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.ApiRepository

@HiltViewModel
class InviteViewModel @Inject constructor(mainRepository: ApiRepository) : BaseViewModel() {

    val referralLiveData = MutableLiveData<ApiDataModel<String, ReferralCodeRsp>?>()

    init {
        jobs["referralCode"]?.cancel()
        jobs["referralCode"] = Job()
        statusLiveData.postValue(true)
        viewModelScope.launch {
            when (val result = mainRepository.getReferralCode()) {
                is Result.Success -> referralLiveData.value = ApiDataModel("", result.value, false)
                is Result.ServerFailure -> eventLiveData.value = result.statusCode
                is Result.Failure -> eventLiveData.value = toStatusCode(result, "referralCode")
                is Result.Caching -> Unit
            }
            // This runs after every branch of the when, so the loader is cleared whatever the
            // result.
            statusLiveData.value = false
        }
    }
}
