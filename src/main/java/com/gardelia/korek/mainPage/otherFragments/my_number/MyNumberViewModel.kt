/*
 * Keeps the number-section data in one LiveData that screens observe. Creating the view model
 * first publishes any copy stored in preferences, flagged isFromCache with an empty request. It
 * then starts LoadNumberSectionLauncher with that same LiveData and the repository.
 */
package com.gardelia.korek.mainPage.otherFragments.my_number

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.prefs.PrefsHelper
import app.viewmodels.LoadNumberSectionLauncher
import kotlinx.coroutines.launch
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
        // The stored section data shows at once; the request then replaces it.
        PrefsHelper.get<LoadNumberSectionDataRsp>(tag + "loadNumberSectionData")
            ?.let { dataLiveData.value = ApiDataModel(request = "", response = it, isFromCache = true) }
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch { LoadNumberSectionLauncher(dataLiveData, mainRepository) }
    }
}
