/*
 * Holds the offers request and response, wrapped together in dataLiveData, which the fragment
 * fills from cache and from the fetch and also observes. The repository is handed to the fetch.
 */
package com.gardelia.korek.mainPage.otherFragments.fenvatix

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixReq
import com.gardelia.korek.apis.models.offers.fenvatix.FenvaTixRsp
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository

class FenvaTixViewModel(val mainRepository: ApiRepository) : BaseViewModel() {
    val dataLiveData = MutableLiveData<ApiDataModel<FenvaTixReq, FenvaTixRsp>>()
}
