package com.gardelia.korek.mainPage.fragments.homePage

import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network.ApiRepository

@HiltViewModel
class HomeViewModel @Inject constructor(
    val mainRepository: ApiRepository
) :
    BaseViewModel() {

    var isSelected = false
    /**
     * -1 marks no selection; onCleared restores it.
     */
    var selectedIndex = -1
    var requestCache = hashMapOf<String, Any>()

    override fun onCleared() {
        super.onCleared()
        selectedIndex = -1
        // A new map is assigned, so anything still holding the old one keeps its entries.
        requestCache = hashMapOf()
    }
}
