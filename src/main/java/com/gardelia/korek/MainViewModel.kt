package com.gardelia.korek

import androidx.lifecycle.MutableLiveData
import app.announcements.MainApiResponse
import app.network.ApiRepository
import app.network.AuthRepository
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The main screen's activity-scoped model, shared by MainActivity and the fragments it hosts
 * (through activityViewModels). The request bodies in app.announcements run against its
 * repositories and publish into its state.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val mainRepository: ApiRepository,
    val authRepository: AuthRepository,
) : BaseViewModel() {
    /** Set when the initialization data is being loaded for the first time this session. */
    var isFirstLoad = false

    /** The initialization (home) response, once loaded. */
    val initializationState = MutableLiveData<MainApiResponse?>()

    /** A failure of an offers request, kept apart from the other failures on eventLiveData. */
    val offersState = MutableLiveData<StatusCode?>()

    /** Loading of the offers requests. */
    val billState = MutableLiveData<Boolean>()

    /** Loading of the initialization requests. */
    val isLoading = MutableLiveData<Boolean>()
}
