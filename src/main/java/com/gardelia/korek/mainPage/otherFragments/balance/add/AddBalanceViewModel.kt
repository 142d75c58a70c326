package com.gardelia.korek.mainPage.otherFragments.balance.add

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsReq
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsRsp
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository

class AddBalanceViewModel(val mainRepository: ApiRepository): BaseViewModel() {

    val loansDetails: MutableLiveData<ApiDataModel<GetLoansDetailsReq, GetLoansDetailsRsp>> =
        MutableLiveData()

    val booleanState = MutableLiveData(false)

    val dataState = MutableLiveData<Any>()

    /**
     * Loan details start loading as soon as the view model is created, before any observer
     * attaches.
     */
    init {
        loadLoanDetails()
    }
    fun loadLoanDetails(){
        val getLoansDetailsReq = GetLoansDetailsReq()
        // Cached loan details may be returned here. The scratch-card recharge below never reads
        // from cache.
        safeLaunch(
            request = getLoansDetailsReq,
            result = loansDetails,
            fetchFromCache = true
        ) {
            mainRepository.getLoansDetails(getLoansDetailsReq)
        }
    }

    fun rechargeScratchCard(rechargeScratchCardReq: RechargeScratchCardReq) = with(rechargeScratchCardReq) {
        // A new request is built with null fields replaced by empty strings, so the repository
        // always gets non-null values.
        val req = RechargeScratchCardReq(msisdn ?: "", voucherNumber ?: "")
        safeLaunch(
            request = req,
            fetchFromCache = false
        ) {
            mainRepository.rechargeScratchCard(req)
        }
    }
}
