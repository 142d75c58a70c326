package com.gardelia.korek.mainPage.fragments.offersPage.allOffers

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.json.DeviceUtils
import app.network.ApiRepository
import app.offers7.buyOfferCoroutine
import app.prefs.PrefsMigration as AppPrefs
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersReq
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersRsp
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataReq
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.apis.models.offers.buy.BuyOfferReq
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OffersViewModel(
        val mainRepository: ApiRepository
): BaseViewModel() {
    // cache previous API responses
    var responseCache = hashMapOf<String, GetListOfOffersRsp?>()
    val offersData = MutableLiveData<ApiDataModel<GetListOfOffersReq, GetListOfOffersRsp?>>()
    val currentPageData = MutableLiveData<ApiDataModel<GetListOfOffersReq, GetListOfOffersRsp?>>()
    val loadOffersData = MutableLiveData<ApiDataModel<LoadOffersDataReq, LoadOffersDataRsp?>>()
    /**
     * -1 means no page has been loaded yet, so the first fetchOffers call is never treated as a
     * repeat of the last page.
     */
    var lastPage: Int = -1
    var lastSize: Int = -1

    /** The plan whose offers are shown; the payment screen is opened with it. */
    var selectedPlan: Int = 0

    /** The running offers request; a newer fetchOffers call cancels it. */
    private var offersJob: Job? = null

    /** Buys [offer] with its selected boost; the returned LiveData gives the answer once. */
    fun buyOffer(offer: OfferModel): LiveData<ApiDataModel<*, *>?> {
        val selectedBoost = offer.boosts?.find { it.isSelected == true }
        val req = BuyOfferReq(
            idData = offer.idData,
            idRequest = offer.idRequest,
            offerName = offer.name,
            idOfferType = offer.idOfferType,
            idOfferBoost = selectedBoost?.id,
            offerBoostName = selectedBoost?.text
        )
        statusLiveData.value = true
        return liveData {
            @Suppress("UNCHECKED_CAST")
            (this as LiveDataScope<Any?>).buyOfferCoroutine(BuyOfferReq::class.simpleName, req, this@OffersViewModel, mainRepository)
        }
    }

    init {
        // Runs with forceRefresh true, so the loading status is shown for the initial offers data
        // request.
        loadOffersData(true)
    }

    fun fetchOffers(page: Int, size: Int, forceRefresh: Boolean) {
        // page is the offer category and size the plan (the request's idCategory and myidPlan).

        val sameSize = size == lastSize
        lastSize = size
        selectedPlan = size
        // Same page without a forced refresh: re-setting currentPageData to its own value notifies
        // observers again, and no request is made.
        if (page == lastPage && sameSize && !forceRefresh) {
            currentPageData.value = currentPageData.value
            return
        }

        // request details
        val req = GetListOfOffersReq(idCategory = page, myidPlan = size)

        // check if response is cached
        offersJob?.cancel()
        val hit = responseCache["${page}_${size}"]
        // An in-memory hit is published right away and marks this page as the last loaded,
        // skipping both the stored lookup and the request.
        if (hit != null) {
            offersData.value = ApiDataModel(req, hit)
            lastPage = page
            return
        }

        // check if a response is already saved on the device
        var key: String? = null
        try {
            // The key combines the request class name with its JSON, so each page and size pair
            // has its own stored entry. If serialization throws, the stored lookup is skipped.
            key = "${GetListOfOffersReq::class.simpleName}${DeviceUtils.toJson2(req)}"
        } catch (ignored: Exception) {}
        if (key != null) {
            // Tag and current language are part of the key, so stored responses are kept per
            // language.
            val default: GetListOfOffersRsp? = PrefsHelper.get(AppPrefs.preferences, "$tag$key${AppPrefs.languageSelected}")
            if (default != null) {
                // The stored response is published first and flagged isFromCache, so observers can
                // tell it apart from the network result that follows.
                offersData.postValue(ApiDataModel(req, default, isFromCache = true))
            }
            jobs[key]?.cancel()
            jobs[key] = SupervisorJob()
        }

        statusLiveData.value = true
        offersJob = viewModelScope.launch {
            try {
                // request the page and publish the response
                val response = mainRepository.getListOfOffers(req)
                // Only non-null responses are cached and advance lastPage, but a null response is
                // still posted so observers see that the request finished.
                if (response != null) {
                    responseCache["${page}_${size}"] = response
                    lastPage = page
                }
                offersData.postValue(ApiDataModel(req, response))
            } finally {
                // Also when a newer fetch cancels this one, so the loader does not stay shown.
                statusLiveData.postValue(false)
            }
        }
    }

    fun loadOffersData(forceRefresh: Boolean) {

        // request details
        val req = LoadOffersDataReq()

        // check if a response is already saved on the device
        var key: String? = null
        try {
            key = "${LoadOffersDataReq::class.simpleName}${DeviceUtils.toJson2(req)}"
        } catch (ignored: Exception) {}
        if (key != null) {
            val default: LoadOffersDataRsp? = PrefsHelper.get(AppPrefs.preferences, "$tag$key${AppPrefs.languageSelected}")
            if (default != null) {
                loadOffersData.postValue(ApiDataModel(req, default, isFromCache = true))
            }
            jobs[key]?.cancel()
            jobs[key] = SupervisorJob()
        }

        // The loading status is toggled only on a forced refresh. Otherwise the request runs
        // without it.
        if (forceRefresh) {
            statusLiveData.value = true
        }
        viewModelScope.launch {
            // request the offers data and publish the response
            val response = mainRepository.loadOffersData(req)
            loadOffersData.postValue(ApiDataModel(req, response))
            if (forceRefresh) {
                statusLiveData.postValue(false)
            }
        }
    }
}
