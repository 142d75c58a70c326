/*
 * Holds the change-password screen's state, and the change request goes through the registration
 * repository exposed as repository.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.changePassword

import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository as MainRepository
import app.network.AuthRepository as RegistrationRepository

class ChangePasswordViewModel(mainRepository: MainRepository, private val registrationRepository: RegistrationRepository): BaseViewModel() {
    /** The repository the change-password request goes through. */
    val repository get() = registrationRepository
}
