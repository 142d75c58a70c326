package com.gardelia.korek.mainPage.otherFragments.balance.add

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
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

    /**
     * Runs [call] off the main thread, one at a time per request type. A success goes to [result]
     * (and, with [fetchFromCache], is kept for the next start); a failure goes to eventLiveData.
     */
    private fun <R : Any, V> safeLaunch(
        request: R,
        result: MutableLiveData<ApiDataModel<R, V>>? = null,
        fetchFromCache: Boolean,
        call: suspend () -> Result<V>,
    ) {
        val key = request::class.java.simpleName
        launchAfreshOrRunning(key) {
            val response = call()
            @Suppress("UNCHECKED_CAST")
            if (result != null) postResult(result as MutableLiveData<ApiDataModel<*, V>>, request, if (fetchFromCache) key else null, response)
            else onFail(response)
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
