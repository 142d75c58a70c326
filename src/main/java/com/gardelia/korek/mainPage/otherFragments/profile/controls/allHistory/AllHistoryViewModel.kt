/*
 * Adds nothing to BaseViewModel except exposing the injected ApiRepository, which
 * AllHistoryFragment reads directly.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.controls.allHistory

import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network.ApiRepository

@HiltViewModel
class AllHistoryViewModel @Inject constructor(  val mainRepository: ApiRepository) :
    BaseViewModel() {
}
