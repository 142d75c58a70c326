/*
 * Feeds the app list screen through appsLiveData: on creation it publishes the list stored in
 * preferences, then the list fetched from the repository, without setting the loading state.
 */
package com.gardelia.korek.mainPage.otherFragments.applist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import app.prefs.PrefsMigration as AppPrefs
import app.prefs.PrefsHelper
import com.gardelia.korek.apis.models.applist.AppListModel
import com.gardelia.korek.base.BaseViewModel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppListViewModel(mainRepository: ApiRepository) : BaseViewModel() {
    val appsLiveData = MutableLiveData<List<AppListModel>>()

    init {
        // load cached apps from preferences
        appsLiveData.postValue(PrefsHelper.getList(
                AppPrefs.preferences, "${tag}getAppsList", AppListModel::class.java
        ))

        // fetch new available apps silently without a loading state
        jobs["getAppsList"]?.cancel()
        jobs["getAppsList"] = SupervisorJob()

        // Both values go through postValue, so if the fetch ends before the main thread handles
        // the first post, observers receive only the fetched list.
        viewModelScope.launch {
            val apps = mainRepository.getAppsList()
            appsLiveData.postValue(apps)
        }
    }
}
