/*
 * Loads the value-added offer list and activates offers through ApiRepository. Progress goes into
 * loading and failures into the base eventLiveData. Both calls run in viewModelScope and set
 * loading back to false after the response is handled, whatever the outcome.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.vas_offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.entertainment.ActivateVasOfferReq
import com.gardelia.korek.apis.models.getListOfOffers.GetListOfOffersReq
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The value-added services page: the offers listed, the loading flag, and activation.
 */
class NorroLorViewModel(
    val repository: ApiRepository,
) : BaseViewModel() {
    val loading = MutableLiveData(false)
    val offersLiveData = MutableLiveData<List<OfferModel>?>()

    fun loadData(showLoading: Boolean) {
        // With false the flag is left as it is, so no loader appears for that load.
        if (showLoading) loading.value = true
        viewModelScope.launch {
            // A success with null offers publishes an empty list, and a Caching result publishes
            // nothing.
            when (val response = repository.fetchListOfOffers(GetListOfOffersReq())) {
                is Result.Success -> offersLiveData.value = response.value.offers.orEmpty()
                is Result.ServerFailure -> eventLiveData.value = response.statusCode
                is Result.Failure -> eventLiveData.value = toStatusCode(response, "fetchVasOffers")
                is Result.Caching -> Unit
            }
            loading.value = false
        }
    }

    /** Emits true once the server has activated [offer]. */
    fun activate(offer: OfferModel): LiveData<Boolean> {
        // Each activation gets a new LiveData of its own. It receives a value only on success, and
        // that value is never false.
        val done = MutableLiveData<Boolean>()
        // The loader is shown for every activation.
        loading.value = true
        viewModelScope.launch {
            when (val response = repository.activateVasOffer(ActivateVasOfferReq(offer.id))) {
                is Result.Success -> done.value = true
                is Result.ServerFailure -> eventLiveData.value = response.statusCode
                is Result.Failure -> eventLiveData.value = toStatusCode(response, "activateVasOffer")
                is Result.Caching -> Unit
            }
            loading.value = false
        }
        return done
    }
}
