package com.gardelia.korek.mainPage.fragments.offersPage.activeOffers

import com.gardelia.korek.apis.models.data
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.getListOfOffers.GetActiveOffersRsp
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper
import app.network.ApiRepository

class ActiveOffersViewModel constructor(
    private val mainRepository: ApiRepository
) : BaseViewModel() {
    val repository get() = mainRepository
    val offersLiveData = MutableLiveData<ApiDataModel<*, GetActiveOffersRsp>>()
    init {
        // The first load shows the loader and posts any cached response before the network call
        // returns.
        loadActiveOffers(showLoader = true, showCachedData = true)
    }
    fun loadActiveOffers(showLoader: Boolean, showCachedData: Boolean) {
        if (showCachedData) {
            // The key is tag plus the call name, and it is rewritten on every successful
            // fetch below.
            val cachedData = PrefsHelper.get<GetActiveOffersRsp>(tag + "fetchActiveOffers")
            if (cachedData != null) {
                offersLiveData.postValue(ApiDataModel("", cachedData, true))
            }
        }

        jobs["fetchActiveOffers"]?.cancel()
        jobs["fetchActiveOffers"] = Job()

        if (showLoader) {
            statusLiveData.value = true
        }

        viewModelScope.launch {
            val response = mainRepository.getActiveOffers()
            val data = response.data
            if (data != null) {
                PrefsHelper.put(tag + "fetchActiveOffers", data)
                offersLiveData.postValue(ApiDataModel("", data, true))
            } else if (!showCachedData) {
                onFail(response)
            }
            if (showLoader) {
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed.
                statusLiveData.value = false
            }
        }
    }
}
