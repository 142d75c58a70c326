package com.gardelia.korek.registration.fragments.forgot_password

import androidx.hilt.lifecycle.ViewModelInject
import com.gardelia.korek.base.BaseViewModel
import app.network.AuthRepository

/**
 * Holds the injected AuthRepository, which the fragment calls directly.
 */
class ForgotPasswordViewModel @ViewModelInject constructor(
    val registrationRepository: AuthRepository
) : BaseViewModel() {
}
