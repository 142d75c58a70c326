package com.gardelia.korek.registration.fragments.forgot_password

import androidx.hilt.lifecycle.ViewModelInject
import com.gardelia.korek.base.BaseViewModel
import app.network.AuthRepository
import app.network.ApiRepository as MainRepository

/**
 * Only registrationRepository is kept as a property, and the fragment calls it directly on submit.
 */
class CreateNewPasswordViewModel @ViewModelInject constructor(
    mainRepository: MainRepository
    ,val registrationRepository: AuthRepository

) : BaseViewModel()
{

}
