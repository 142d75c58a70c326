package com.gardelia.korek.mainPage.otherFragments.offers.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import com.gardelia.korek.apis.models.StopRenewalReq
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.Result
import app.offerdetails.loading.ActivateVasOfferCoroutine
import app.offerdetails.loading.BuyOfferCoroutine
import app.offerdetails.loading.OfferDetailsLoader
import app.offerdetails.loading.OfferDetailsLoader2
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.entertainment.ActivateVasOfferReq
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import app.offerdetails.loading.OfferDetailsApiResponse
import app.prefs.PrefsHelper
import app.network.ApiRepository

@HiltViewModel
class OfferDetailsViewModel @Inject constructor(
    val repository: ApiRepository,
    val savedStateHandle: SavedStateHandle?
) : BaseViewModel() {
    val stopRenewalState = MutableLiveData(OfferDetailsApiResponse())
    var pendingOfferId: String? = null

    var selectedIndex = -1

    fun stopRenewal(
        offerModel: OfferModel?,
        isPending: Boolean
    ): LiveData<*> {
        // Pending offers are identified by id and all others by idData; with a null offerModel
        // both the id and the name go out as null.
        val req = StopRenewalReq(
            if (isPending) offerModel?.id else offerModel?.idData,
            PrefsHelper.setupPrefs.getString("com.gardelia.korek.pref_logged_in_number", "") ?: "",
            offerModel?.name
        )
        // Cancel a still running call of the same request type and give the new one its own job
        val key = StopRenewalReq::class.simpleName
        if (key != null) {
            // Only one stop-renewal call runs at a time: an earlier one still in flight is
            // cancelled before the new one gets its own job.
            jobs[key]?.cancel(null)
            jobs[key] = SupervisorJob()
        }
        statusLiveData.value = true
        val job = key?.let { jobs[it] }
        val context = (job?.let { Dispatchers.IO + it } ?: Dispatchers.IO) + exceptionHandler
        // With the 5000 ms timeout, the request block is cancelled if no observer stays attached
        // for five seconds. Its context includes the job above, so the next call also cancels it.
        return liveData(context, 5000L) {
            emit(
                repository.stopRenewal(req)
            )
        }
    }

    /** Runs [block] under a fresh job kept under [key], cancelling the one an earlier call left there. */
    private fun <T> request(key: String?, block: suspend androidx.lifecycle.LiveDataScope<T>.() -> Unit): LiveData<T> {
        if (key != null) {
            jobs[key]?.cancel(null)
            jobs[key] = SupervisorJob()
        }
        statusLiveData.value = true
        val job = key?.let { jobs[it] }
        return liveData((job?.let { Dispatchers.IO + it } ?: Dispatchers.IO) + exceptionHandler, 5000L, block)
    }

    /** Sends the VAS activation request for [offer]; [isActive] does not change the request. The answer comes once. */
    fun activateVasOffer(offer: OfferModel, isActive: Boolean): LiveData<ApiDataModel<*, *>> =
        request(offer.id) { ActivateVasOfferCoroutine(offer.id, ActivateVasOfferReq(offer.id), this@OfferDetailsViewModel, repository)(this) }

    /** Buys [offer] with its selected boost under the offers list's [keyword] ([isActive] does not change the request); the answer comes once. */
    fun buyOffer(offer: OfferModel, keyword: String?, isActive: Boolean): LiveData<ApiDataModel<*, Any?>> {
        val boost = offer.boosts?.find { it.isSelected }
        val req = BuyOfferReq(offer.idData, offer.idRequest, offer.name, offer.idOfferType, boost?.id, boost?.text, keyword)
        return request(BuyOfferReq::class.simpleName) { BuyOfferCoroutine(BuyOfferReq::class.simpleName, req, this@OfferDetailsViewModel, repository)(this) }
    }

    /** True once the server has stopped the offer's automatic renewal. */
    val renewalStopped = MutableLiveData<Boolean?>()

    /** Stops the automatic renewal of the offer when [isAutoRenewal] is off; turning it on asks nothing. */
    fun editOffer(offerId: String?, isAutoRenewal: Boolean) {
        if (isAutoRenewal) return
        val req = StopRenewalReq(offerId, PrefsHelper.setupPrefs.getString("com.gardelia.korek.pref_logged_in_number", "") ?: "", null)
        statusLiveData.value = true
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = repository.stopRenewal(req)
            statusLiveData.postValue(false)
            if (result is Result.Success) renewalStopped.postValue(true) else onFail(result)
        }
    }

    /** Loads the offer a link named by its id, with the offers list, into stopRenewalState. */
    suspend fun buyPendingOffer(offerId: String) = withContext(Dispatchers.Main) { OfferDetailsLoader(this@OfferDetailsViewModel, offerId)(this) }

    /** Loads the VAS offer a link named by its id into stopRenewalState. */
    suspend fun activatePendingVasOffer(offerId: String) = withContext(Dispatchers.Main) { with(OfferDetailsLoader2(this@OfferDetailsViewModel, offerId)) { load() } }

}
