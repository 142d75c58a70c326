package com.gardelia.korek.mainPage.otherFragments.my_number

import androidx.lifecycle.MutableLiveData
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.loadNumberSection.LoadNumberSectionDataRsp
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network.ApiRepository
import javax.inject.Inject

@HiltViewModel
class MyNumberViewModel @Inject constructor(
        mainRepository: ApiRepository
) : BaseViewModel() {
    val dataLiveData = MutableLiveData<ApiDataModel<*, LoadNumberSectionDataRsp>>()

    init {
        loadFormCache<LoadNumberSectionDataRsp>("loadNumberSectionData", dataLiveData)
        launch("loadNumberSectionData", dataLiveData) { mainRepository.loadNumberSection() }
    }
}
