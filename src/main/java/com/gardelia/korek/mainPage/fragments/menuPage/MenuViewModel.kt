/*
 * Loads the menu for MenuFragment, starting once at construction with the loader shown. Each
 * loadMenu call first posts any menu cached in PrefsHelper, then LoadDataMenuLauncher fetches a
 * fresh one into menuLiveData.
 */
package com.gardelia.korek.mainPage.fragments.menuPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.menu.load_data.MenuLoadDataRsp
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import menu2.LoadDataMenuLauncher
import app.network.ApiRepository
import app.prefs.PrefsHelper

@HiltViewModel
class MenuViewModel @Inject constructor(
    private val mainRepository: ApiRepository
) : BaseViewModel() {

    val menuLiveData = MutableLiveData<ApiDataModel<*, MenuLoadDataRsp>>()

    init {
        loadMenu(true)
    }

    fun loadMenu(showLoader: Boolean) {
        val cache = PrefsHelper.get<MenuLoadDataRsp>(tag + "loadDataMenu")
        cache?.let {
            // Posting the cached copy first lets the list appear at once, and the later response
            // replaces it.
            menuLiveData.postValue(
                ApiDataModel(
                    "", it, true
                )
            )
        }
        // Any job still stored under this key from an earlier call is cancelled before a new one
        // takes its place.
        jobs["loadDataMenu"]?.cancel(null)
        jobs["loadDataMenu"] = Job()
        if (showLoader)
            statusLiveData.setValue(true)
        viewModelScope.launch {
            LoadDataMenuLauncher(
                menuLiveData,
                this@MenuViewModel,
                mainRepository,
                showLoader
            ).load()
        }
    }
}
