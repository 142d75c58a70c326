package com.gardelia.korek.mainPage.otherFragments.balance.add

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsReq
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsRsp
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import addbalance.rechargeScratchCardFetch
import com.gardelia.korek.apis.models.CreditTransferReq
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.billHistory.BillHistoryRequest
import com.gardelia.korek.apis.models.loans.apply.ApplyLoanReq
import com.gardelia.korek.apis.models.loans.auto_loan.AutoLoanReq
import com.gardelia.korek.apis.models.loans.details.Loan
import com.gardelia.korek.apis.models.loans.details.LoansResponse
import com.gardelia.korek.apis.models.nasswallet.WalletUrlReq
import com.gardelia.korek.apis.models.nasswallet.WalletUrlRsp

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
        // The recharge's answer (an ApiDataModel) on success; a failure goes to eventLiveData.
        liveData<Any?> { rechargeScratchCardFetch(this, req::class.java.simpleName, req, this@AddBalanceViewModel, mainRepository) }
    }

    /** The auto-loan switch: true while auto loan is on (the screen's switch shows "ON"). */
    val isLoading get() = booleanState

    fun getSwitchState() = booleanState

    fun reload() = loadLoanDetails()

    /** The loans the screen offers, built from each loaded loan details response. */
    val loansResult: LiveData<Any?> = loansDetails.map { model ->
        model.response?.let { LoansResponse(!it.loans.isNullOrEmpty(), it.messageDescription, it.loans) }
    }

    /** The result of turning auto loan on (state 0) or off (state 1). */
    val switchResult = MutableLiveData<ApiDataModel<AutoLoanReq, StatuscodeResp>>()

    fun onSwitchStateSelected(stateIndex: Int) {
        val req = AutoLoanReq(if (stateIndex == 0) 1 else 0)
        safeLaunch(request = req, result = switchResult, fetchFromCache = false) {
            mainRepository.switchAutoLoan(req)
        }
    }

    /** The payment page for adding balance; the screen opens its url. */
    val walletUrl = MutableLiveData<ApiDataModel<WalletUrlReq, WalletUrlRsp>>()

    fun addBalance(amount: String) {
        val req = WalletUrlReq(amount = amount)
        safeLaunch(request = req, result = walletUrl, fetchFromCache = false) {
            mainRepository.fetchAddBalanceUrl(req)
        }
    }

    /** The answer to an applied loan. */
    val applyLoanResult = MutableLiveData<ApiDataModel<ApplyLoanReq, StatuscodeResp>>()

    fun applyLoan(loan: Loan) {
        val req = ApplyLoanReq(loan.idLoan, loan.loanType)
        safeLaunch(request = req, result = applyLoanResult, fetchFromCache = false) {
            mainRepository.applyLoan(req)
        }
    }

    /** The transfer's response, or the status code of a failed transfer. */
    fun creditTransfer(req: CreditTransferReq) = liveData<Any?> { emit(valueOrStatus(mainRepository.transferCredit(req), "creditTransfer")) }

    /** The latest recharges (a PrepaidRechargeHistoryRsp), or the status code of a failed load. */
    val rechargeHistory = MutableLiveData<Any?>()

    fun getPrepaidRechargeHistory(req: BillHistoryRequest) = launchAfreshOrRunning(req::class.java.simpleName) {
        rechargeHistory.postValue(valueOrStatus(mainRepository.getPrepaidRechargeHistory(req), "getPrepaidRechargeHistory"))
    }

    private fun valueOrStatus(result: Result<*>, tag: String): Any? = when (result) {
        is Result.Success -> result.value
        is Result.Caching -> result.value
        is Result.ServerFailure -> result.statusCode
        is Result.Failure -> toStatusCode(result, tag)
    }
}
