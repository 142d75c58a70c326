/*
 * Adds nothing to BaseViewModel except exposing the injected ApiRepository for the unblock screen.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.controls.unblock

import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network.ApiRepository

@HiltViewModel
class UnblockedViewModel @Inject constructor(  val mainRepository: ApiRepository) :
    BaseViewModel() {
}
