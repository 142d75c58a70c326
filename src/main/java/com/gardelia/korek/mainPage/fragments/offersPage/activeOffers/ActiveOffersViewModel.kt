/*
 * Loads the active offers and publishes them through offersLiveData. Construction starts a first
 * load with the loader shown and cached data allowed. Each load may first post the cached response
 * from PrefsHelper, then cancels the previous fetch and runs the repository call in a new job. A
 * non-null result is cached and posted. Failure is reported only when no cached copy was posted,
 * and statusLiveData switches the loader on and off around the call.
 */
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
        loadActiveOffers(showLoader = true, showCachedData = true)
    }
    fun loadActiveOffers(showLoader: Boolean, showCachedData: Boolean) {
        var cachedDataShown = false
        if (showCachedData) {
            // The key is tag plus the call name, and it is rewritten on every successful
            // fetch below.
            val cachedData = PrefsHelper.get<GetActiveOffersRsp>(tag + "fetchActiveOffers")
            if (cachedData != null) {
                // Cached data is posted in the same ApiDataModel shape as fresh data, so observers
                // handle both the same way.
                offersLiveData.postValue(ApiDataModel("", cachedData, true))
                cachedDataShown = true
            }
        }

        // Cancelling the previous job keeps a single fetch running, so an older response cannot
        // overwrite a newer one.
        jobs["fetchActiveOffers"]?.cancel()
        // The new job is a child of viewModelScope's job, so clearing the view model also cancels
        // the fetch.
        jobs["fetchActiveOffers"] = Job(viewModelScope.coroutineContext[Job])

        if (showLoader) {
            statusLiveData.value = true
        }

        // The job looked up here is non-null because it was stored on the line above.
        viewModelScope.launch(jobs["fetchActiveOffers"]!!) {
            try {
                val response = mainRepository.getActiveOffers()
                val data = response.data
                if (data != null) {
                    PrefsHelper.put(tag + "fetchActiveOffers", data)
                    offersLiveData.postValue(ApiDataModel("", data, true))
                } else if (!cachedDataShown) {
                    onFail(response)
                }
            } finally {
                // Also when a newer load cancels this one, so its loader does not stay shown.
                if (showLoader) {
                    statusLiveData.value = false
                }
            }
        }
    }
}
