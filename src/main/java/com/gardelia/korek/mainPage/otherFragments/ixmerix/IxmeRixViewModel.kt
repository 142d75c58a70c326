/*
 * Fetches the IxmeRix response at creation and on every getIxmeRix call. loadIxmeRix runs inside
 * viewModelScope, so clearing the view model cancels the request. It is handed this view model,
 * ixmeRixLiveData and the repository.
 */
package com.gardelia.korek.mainPage.otherFragments.ixmerix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import com.gardelia.korek.apis.models.ixmerix.IxmeRixRsp
import com.gardelia.korek.base.BaseViewModel
import ixmerix.loadIxmeRix
import kotlinx.coroutines.launch

class IxmeRixViewModel(
    private val mainRepository: ApiRepository,
) : BaseViewModel() {
    val ixmeRixLiveData = MutableLiveData<IxmeRixRsp>()

    init {
        getIxmeRix()
    }

    fun getIxmeRix() {
        viewModelScope.launch { loadIxmeRix(this@IxmeRixViewModel, ixmeRixLiveData, mainRepository) }
    }
}
