/*
 * Runs the eSim submit call for the summary screen. statusLiveData marks loading, the call runs
 * under launchAfreshOrRunning keyed by the request class name, and a success is posted to
 * resultLiveData, where the fragment opens payment.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.summary

import androidx.lifecycle.MutableLiveData

import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitRsp
import com.gardelia.korek.base.BaseViewModel

import javax.inject.Inject

import app.network.ApiRepository as MainRepository

class ESimSummaryViewModel @Inject constructor(
    val repository: MainRepository,
) : BaseViewModel() {

    val resultLiveData = MutableLiveData<ESimSubmitRsp?>()

    /** Sends the application; a success reaches resultLiveData, a failure eventLiveData. */
    fun submitESimT8(request: ESimSubmitReq?) {
        // A null request sends nothing and leaves the status unchanged.
        if (request == null) return
        statusLiveData.value = true
        launchAfreshOrRunning(ESimSubmitReq::class.java.simpleName) {
            val response = repository.submitESim(request)
            // The status is cleared before the result is posted, whatever the outcome.
            statusLiveData.postValue(false)
            if (response is Result.Success) resultLiveData.postValue(response.value) else onFail(response)
        }
    }

}
