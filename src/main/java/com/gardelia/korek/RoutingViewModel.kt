package com.gardelia.korek

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.NotificationRead
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.ApiRepository
import app.network.AuthRepository

@HiltViewModel
class RoutingViewModel @Inject constructor(
    val mainRepository: ApiRepository,
    val registrationRepository: AuthRepository,
) :
    BaseViewModel() {

    /** The repository of the sign-up calls (device declaration), and the prefix of cached answers. */
    val repository get() = registrationRepository
    val cachePrefix get() = tag

    /**
     * Starts false, so an observer sees false before loading finishes and must wait for true.
     */
    val isDataLoaded = MutableLiveData(false)

    fun fetchInitialData() {
        // postValue is used because the value is set from an IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            isDataLoaded.postValue(true)
        }
    }

    fun markNotificationAsRead(id: String) =
        callApi(mainRepository::markNotificationAsRead, NotificationRead(id, 1))
}
