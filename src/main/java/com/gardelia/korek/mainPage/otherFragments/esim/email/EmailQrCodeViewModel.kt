/*
 * Wraps the request to e-mail an eSIM QR code in a liveData builder: the block starts when the
 * fragment observes it, and thrown exceptions go to the inherited exceptionHandler.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.email

import androidx.lifecycle.liveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.esim.activate.ESimActivateReq
import com.gardelia.korek.base.BaseViewModel
import esim2.EsimActivationContinuation
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network.ApiRepository as MainRepository
import javax.inject.Inject

@HiltViewModel
class EmailQrCodeViewModel @Inject constructor(private val mainRepository: MainRepository) : BaseViewModel() {
    /** Activates the eSIM of [referenceId] and has its QR code sent to [email]. */
    fun activate(referenceId: String, email: String) = liveData<ApiDataModel<*, *>?>(exceptionHandler) {
        // The builder block runs on the main dispatcher, so statusLiveData can be set directly
        // before the request starts.
        statusLiveData.value = true
        // The request is tagged with its class's simple name and receives the builder's
        // LiveDataScope together with this view model and the repository.
        EsimActivationContinuation(ESimActivateReq::class.simpleName, ESimActivateReq(referenceId, email = email), this@EmailQrCodeViewModel, mainRepository).invoke(this)
    }
}
