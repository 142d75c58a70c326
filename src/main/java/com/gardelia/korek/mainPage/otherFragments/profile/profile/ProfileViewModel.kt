package com.gardelia.korek.mainPage.otherFragments.profile.profile

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import profile.loadProfileScreen
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.account.UpdateBiometricStatusReq
import com.gardelia.korek.apis.models.profile.get.GetProfileResp
import profile.updateBiometricStatusCoroutine
import androidx.lifecycle.MutableLiveData

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import app.network.ApiRepository
import app.network.AuthRepository

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val mainRepository: ApiRepository,
    val registrationRepository: AuthRepository
) : BaseViewModel() {
    /**
     * Receives the getProfile status posted from ProfileFragment's background coroutine, and
     * ProfileResponseHandler observes it.
     */
    val profileData = MutableLiveData<StatusCode>()

    /** Each profile model that loadProfileScreen receives; its status goes to profileData. */
    fun handleProfileResponse(model: ApiDataModel<*, *>) {
        (model.response as? GetProfileResp)?.statusCode?.let { profileData.postValue(it) }
    }

    /** Set once the user has switched to another linked account. */
    val accountSwitched = MutableLiveData<Boolean>()

    /** Loads the profile afresh; its status reaches profileData. */
    fun loadProfile() = viewModelScope.launch { loadProfileScreen() }

    /** Turns biometric login on (1) or off (0); the result comes as an ApiDataModel. */
    fun updateBiometricStatus(enabled: Boolean) = liveData<Any?> {
        updateBiometricStatusCoroutine("updateBiometricStatus", UpdateBiometricStatusReq(if (enabled) 1 else 0), this@ProfileViewModel, mainRepository)
    }
}
