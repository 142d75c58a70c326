package com.gardelia.korek.registration.fragments.welcomePage

import androidx.lifecycle.MutableLiveData
import app.network.AuthRepository
import com.gardelia.korek.base.BaseViewModel

/**
 * Model of the welcome screen: the auth repository, and a trigger that the screen posts to when
 * its first call has answered.
 */
class WelcomeViewModel(
    val registrationRepository: AuthRepository,
) : BaseViewModel() {
    val triggerLiveData = MutableLiveData<Boolean>()
}
