package com.gardelia.korek.registration.fragments.completeProfile

import app.network.AuthRepository
import com.gardelia.korek.base.BaseViewModel

class CompleteProfileViewModel(
    val registrationRepository: AuthRepository,
) : BaseViewModel() {
    /**
     * Read from the DAO when the view model is built; the fragment observes it.
     */
    val profile = registrationRepository.locationDao.profile
}
