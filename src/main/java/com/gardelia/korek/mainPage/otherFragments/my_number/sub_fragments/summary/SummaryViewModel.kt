package com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.buynumber.BuyNumberFetchLambda
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.buyNumber.BuyNumberReq
import com.gardelia.korek.base.BaseViewModel

import app.network.ApiRepository as MainRepository

/**
 * Screen-scoped view model: the number purchase of the summary screen.
 */
class SummaryViewModel(private val mainRepository: MainRepository) : BaseViewModel() {

    /** Buys [msisdn] for the customer; the answer is emitted on success, a failure goes to eventLiveData. */
    fun buyNumber(contactNumber: String?, name: String?, locationId: String?, idNumber: String?, msisdn: String?): LiveData<ApiDataModel<*, Any?>> {
        statusLiveData.value = true
        val req = BuyNumberReq(contactNumber, name, locationId, idNumber, msisdn)
        return liveData { BuyNumberFetchLambda(null, { mainRepository.buyNumber(it) }, req, this@SummaryViewModel).invoke(this) }
    }
}
