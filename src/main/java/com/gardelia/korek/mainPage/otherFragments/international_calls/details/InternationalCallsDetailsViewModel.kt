/*
 * Empty Hilt view model that only gives the details fragment a BaseViewModel.
 */
package com.gardelia.korek.mainPage.otherFragments.international_calls.details

import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InternationalCallsDetailsViewModel @Inject constructor() :
    BaseViewModel()
