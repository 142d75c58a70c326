package com.gardelia.korek.registration.fragments.loginFragment

import app.network.ApiRepository as MainRepository
import app.network.AuthRepository
import com.gardelia.korek.base.BaseViewModel

/**
 * Holds the auth repository that the login screen's request blocks call; the main repository is
 * injected but not kept.
 */
class LoginViewModel(
    mainRepository: MainRepository,
    val repository: AuthRepository,
) : BaseViewModel()
