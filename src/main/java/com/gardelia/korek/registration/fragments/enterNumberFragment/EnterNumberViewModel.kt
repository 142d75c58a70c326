/*
 * Screen-scoped view model for the number step; it holds the injected AuthRepository and adds no
 * logic of its own.
 */
package com.gardelia.korek.registration.fragments.enterNumberFragment

import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network.AuthRepository

@HiltViewModel
class EnterNumberViewModel @Inject constructor(
    val registrationRepository: AuthRepository
) : BaseViewModel() {
}
