package com.gardelia.korek.mainPage.otherFragments.profile.changePassword

import com.gardelia.korek.base.BaseViewModel
import repository.MainRepository
import repository.RegistrationRepository

/**
 * mainRepository is a plain constructor parameter, not a property, so it is not kept.
 */
class ChangePasswordViewModel(mainRepository: MainRepository, private val registrationRepository: RegistrationRepository): BaseViewModel() {
}
