package com.gardelia.korek.mainPage.otherFragments.esim.summary

import androidx.lifecycle.MutableLiveData

import com.gardelia.korek.apis.models.esim.submit.ESimSubmitRsp
import com.gardelia.korek.base.BaseViewModel

import javax.inject.Inject

import app.network.ApiRepository as MainRepository

class ESimSummaryViewModel @Inject constructor(
    private val mainRepository: MainRepository,
) : BaseViewModel() {

    /**
     * Holds nullable responses; a null one reaches the payment sheet as null fees.
     */
    val resultLiveData = MutableLiveData<ESimSubmitRsp?>()

}
