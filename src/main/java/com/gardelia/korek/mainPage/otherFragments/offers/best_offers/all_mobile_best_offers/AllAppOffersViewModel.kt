/*
 * Keeps the app-offer list for a screen in LiveData. loadAppOffers first posts any JSON copy of
 * the response stored in preferences, then fetches fresh data from the repository in a coroutine
 * and posts that too. The third ApiDataModel argument is true for the cached post and false for
 * the fresh one. A fetch still running is cancelled through the shared jobs map before a new one
 * starts, so two fetches never post side by side.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_mobile_best_offers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.data
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.apis.models.offers.app_offers.AppOfferRsp
import com.gardelia.korek.base.BaseViewModel
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.ApiRepository
import app.prefs.PrefsHelper

class AllAppOffersViewModel @Inject constructor(
    private val mainRepository: ApiRepository
) : BaseViewModel() {

    val repository get() = mainRepository

    val responseData = MutableLiveData<ApiDataModel<*, AppOfferRsp>>()

    val offersData = MutableLiveData<ApiDataModel<*, LoadOffersDataRsp>>()

    /** True while a load asked with the small loader runs. */
    val smallLoading = MutableLiveData<Boolean>()

    fun loadAppOffers(isSmallLoading: Boolean) {

        // Show the cached response first, then reload.
        val key = tag + "appOffersApi"
        val prefs = PrefsHelper.preferences
        val cached = if (prefs.contains(key)) {
            // Read only when the key exists, so the "{}" default is not used.
            Gson().fromJson(prefs.getString(key, "{}"), AppOfferRsp::class.java) as AppOfferRsp
        } else {
            null
        }
        if (cached != null) responseData.postValue(ApiDataModel("", cached, true))

        jobs["appOffersApi"]?.cancel()
        // Set with value, not postValue, so this must be called on the main thread. It is reset
        // only when it was set here.
        if (isSmallLoading) smallLoading.value = true

        jobs["appOffersApi"] = viewModelScope.launch {
            responseData.postValue(ApiDataModel("", mainRepository.getAppOffers().data, false))
            if (isSmallLoading) smallLoading.postValue(false)
        }
    }
}
