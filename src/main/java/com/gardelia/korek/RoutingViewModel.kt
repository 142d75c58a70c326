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
import app.announcements.DeclarationLauncher
import app.announcements.RoutingStatusCollector
import com.gardelia.korek.apis.models.StatusCode
import kotlin.jvm.internal.Ref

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

    /** The declaration's refusal, which the activity shows, and its success, which lets routing go on. */
    val statusCode get() = eventLiveData
    val isSuccess get() = isDataLoaded

    fun fetchInitialData() {
        // postValue is used because the value is set from an IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The device declares itself first; its refusal stops routing, else routing goes on.
            val status = Ref.ObjectRef<StatusCode?>()
            with(DeclarationLauncher(this@RoutingViewModel, status)) { start() }
            RoutingStatusCollector(this@RoutingViewModel, status).collect(this)
        }
    }

    fun markNotificationAsRead(id: String) =
        callApi(mainRepository::markNotificationAsRead, NotificationRead(id, 1))
}
