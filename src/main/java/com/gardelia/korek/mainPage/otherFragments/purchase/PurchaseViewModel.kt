/*
 * Keeps the purchase screen's offers answer in liveData and sends scratch-card recharge requests
 * through the injected ApiRepository, tracking each request's job in the inherited jobs map.
 */
package com.gardelia.korek.mainPage.otherFragments.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.apis.models.loadOffers.LoadOffersDataRsp
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.network.ApiRepository

@HiltViewModel
class PurchaseViewModel @Inject internal constructor(val mainRepository: ApiRepository) :
    BaseViewModel() {
    val liveData = MutableLiveData<ApiDataModel<*, LoadOffersDataRsp>>()

    fun rechargeScratchCard(rechargeScratchCardReq: RechargeScratchCardReq): LiveData<*> {
        // A fresh request is built in which any null msisdn or voucher number is replaced by an
        // empty string.
        val req = RechargeScratchCardReq(
            rechargeScratchCardReq.msisdn ?: "",
            rechargeScratchCardReq.voucherNumber ?: ""
        )
        // simpleName is nullable; when it is null, no job is stored or cancelled and the call runs
        // on plain IO.
        val key = RechargeScratchCardReq::class.simpleName
        // Cancel any previous request under this key before starting a new one
        if (key != null) {
            jobs[key]?.cancel()
            jobs[key] = SupervisorJob()
        }
        loadingState.value = true
        val context: CoroutineContext = key?.let { jobs[it] }?.let { Dispatchers.IO + it } ?: Dispatchers.IO
        // Nothing runs until the returned LiveData is observed. It then emits the repository's
        // single answer and stays cancellable through the job stored under the key.
        return liveData(context + exceptionHandler, 5000L) {
            emit(mainRepository.rechargeScratchCard(req))
        }
    }
}
