/*
 * Holds the edit screen's state. It exposes three DAO-backed LiveData streams taken from
 * ApiRepository, plus updateResult, the profile-fetch status that EditProfileFragment fills from
 * registrationRepository and then observes.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.edit

import androidx.lifecycle.MutableLiveData

import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import app.network.ApiRepository
import app.network.AuthRepository

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    mainRepository: ApiRepository,
    val registrationRepository: AuthRepository
) : BaseViewModel() {
     val firstLiveData = mainRepository.locationDao.liveData()
     val secondLiveData = mainRepository.simLanguagesDao.liveData()
     val thirdLiveData = mainRepository.genderDao.liveData()
     val updateResult = MutableLiveData<StatusCode>()
}
