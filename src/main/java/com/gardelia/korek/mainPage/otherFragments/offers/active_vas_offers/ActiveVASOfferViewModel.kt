/*
 * Holds the active value-added services for ActiveNorroLorFragment. At creation it posts the copy
 * saved in PrefsHelper, then asks the server. A successful answer is saved under the same key and
 * then posted. The boolean in ApiDataModel is true for the stored copy and false for the server's
 * answer.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.entertainment.GetActiveNorroLorRsp
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The subscriber's active value-added services, with the stored copy shown until the server
 * answers.
 */
class ActiveVASOfferViewModel(
    val repository: ApiRepository,
) : BaseViewModel() {
    val offersLiveData = MutableLiveData<ApiDataModel<String, GetActiveNorroLorRsp>>()

    init {
        loadData(showCachedData = true)
    }

    fun loadData(showCachedData: Boolean = false) {
        if (showCachedData) {
            // The key is the base tag plus the call name, and the save below uses the same key.
            // Nothing is posted when no copy is stored.
            PrefsHelper.get<GetActiveNorroLorRsp>(tag + "fetchActiveVasOffers")?.let {
                offersLiveData.postValue(ApiDataModel("", it, true))
            }
        }
        viewModelScope.launch {
            when (val response = repository.getActiveNorroLor()) {
                is Result.Success -> {
                    // The answer is saved before it is posted, so the next start shows this
                    // response at once.
                    PrefsHelper.put(tag + "fetchActiveVasOffers", response.value)
                    offersLiveData.postValue(ApiDataModel("", response.value, false))
                }
                is Result.ServerFailure -> eventLiveData.value = response.statusCode
                is Result.Failure -> eventLiveData.value = toStatusCode(response, "fetchActiveVasOffers")
                is Result.Caching -> Unit
            }
        }
    }
}
