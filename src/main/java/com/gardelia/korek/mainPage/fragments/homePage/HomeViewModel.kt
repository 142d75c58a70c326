/*
 * Sends offer, perk and scratch-card requests through ApiRepository and returns each one as a
 * LiveData built on its own coroutine context. Each request is keyed by its request class's simple
 * name. requestContext cancels a still-running request with the same key before starting the new
 * one, so a repeated call of one method replaces the previous call. Helpers in app.offers4 receive
 * this view model and the repository and do the work. Category offer loads are stored in
 * requestCache, which onCleared replaces.
 */
package com.gardelia.korek.mainPage.fragments.homePage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.announcements.MainApiResponse
import app.offers4.RatePerkFetchFlow
import app.offers4.RechargeScratchCardCoroutine
import app.offers4.ValidatePerkQrCodeAction
import app.offers4.buyOfferCoroutine
import app.offers4.launchLoadOffers
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersReq
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersRsp
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.apis.models.perk.rate.RatePerkReq
import com.gardelia.korek.apis.models.perk.rate.RatingPerkItem
import com.gardelia.korek.apis.models.perk.valide_qr_code.ValidatePerkQRCodeReq
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network.ApiRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class HomeViewModel @Inject constructor(
    val mainRepository: ApiRepository
) :
    BaseViewModel() {

    var isSelected = false
    var selectedIndex = -1
    var requestCache = hashMapOf<String, GetListOfOffersRsp?>()
    /**
     * The getter reads requestCache on each access, so after onCleared swaps in a new map it
     * returns the new one.
     */
    val offersCache get() = requestCache

    /** Set back to false by a pull-to-refresh of the home page. */
    var cacheLoaded = false

    override fun onCleared() {
        super.onCleared()
        selectedIndex = -1
        // A new map replaces the old one rather than clearing it, so any code still holding the
        // old map keeps its entries.
        requestCache = hashMapOf()
    }

    /** Set once the location permission has been asked for on this page. */
    var locationPermissionAsked = false

    /**
     * A new request under [key] cancels the one still running under it; the returned context
     * carries the new job and the view model's exception handler.
     */
    private fun requestContext(key: String?): CoroutineContext {
        if (key != null) {
            jobs[key]?.cancel(null)
            jobs[key] = Job()
        }
        // A null key gets a fresh Job that is not stored in jobs, so no later call can cancel it
        // through this method.
        return (key?.let { jobs[it] } ?: Job()) + exceptionHandler
    }

    fun buyOffer(offer: OfferModel, offersKeyword: String?): LiveData<*> {
        val request = BuyOfferReq(
            offer.idData ?: "",
            offer.idRequest,
            offer.name ?: "",
            offer.idOfferType,
            offer.boosts?.firstOrNull { it.isSelected == true }?.id,
            offer.boosts?.firstOrNull { it.isSelected == true }?.text,
            offersKeyword
        )
        val key = BuyOfferReq::class.simpleName
        // This is a LiveData value setter, so buyOffer must be called on the main thread. The
        // status is raised before the request starts.
        statusLiveData.value = true
        // The liveData builder runs the block while it is observed and cancels it 5000 ms after
        // the last observer leaves. The context also ties the block to the keyed Job from
        // requestContext.
        return liveData(requestContext(key), 5000L) {
            buyOfferCoroutine(key, request, this@HomeViewModel, mainRepository, this)
        }
    }

    fun validatePerkQrCode(qrCode: String?, perkId: String?): LiveData<*> {
        val request = ValidatePerkQRCodeReq(qrCode ?: "", perkId ?: "")
        // Unlike the other three requests, this one does not set statusLiveData before it starts.
        val key = ValidatePerkQRCodeReq::class.simpleName
        return liveData(requestContext(key), 5000L) {
            ValidatePerkQrCodeAction(key, request, this@HomeViewModel, mainRepository)(this)
        }
    }

    fun rechargeScratchCard(request: RechargeScratchCardReq): LiveData<*> {
        val key = RechargeScratchCardReq::class.simpleName
        statusLiveData.value = true
        return liveData(requestContext(key), 5000L) {
            RechargeScratchCardCoroutine(key, request, this@HomeViewModel, mainRepository).invoke(this)
        }
    }

    fun ratePerk(perkId: String?, rating: RatingPerkItem): LiveData<*> {
        val request = RatePerkReq(perkId, rating)
        val key = RatePerkReq::class.simpleName
        statusLiveData.value = true
        return liveData(requestContext(key), 5000L) {
            RatePerkFetchFlow(key, { mainRepository.ratePerk(it) }, request, this@HomeViewModel).run(this)
        }
    }

    /** Loads the offers of [categoryId] into [target]'s offers part and into [requestCache]. */
    fun loadCategoryOffers(target: MutableLiveData<MainApiResponse?>, categoryId: Int, offerTag: String?) {
        // This runs in viewModelScope without a keyed Job, so loads for the same or different
        // categories run side by side and do not cancel each other.
        viewModelScope.launch(exceptionHandler) {
            launchLoadOffers(this@HomeViewModel, GetListOfOffersReq(idCategory = categoryId), categoryId, offerTag, target)
        }
    }
}
