package com.gardelia.korek.mainPage.otherFragments.profile.profile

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
}
