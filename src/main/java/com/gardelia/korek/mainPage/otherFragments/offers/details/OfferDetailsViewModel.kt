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
import app.offerdetails.loading.OfferDetailsApiResponse
import app.prefs.PrefsHelper
import app.network.ApiRepository

@HiltViewModel
class OfferDetailsViewModel @Inject constructor(
    private val mainRepository: ApiRepository,
    private val savedStateHandle: SavedStateHandle?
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
                mainRepository.stopRenewal(req)
            )
        }
    }

}
