/*
 * Holds the API repository for the gift screen; loading and error state come from BaseViewModel.
 */
package com.gardelia.korek.mainPage.otherFragments.offers.gift_offer

import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network.ApiRepository

@HiltViewModel
class JalviLiaViewModel @Inject constructor(
    val repository: ApiRepository
) : BaseViewModel()
