/*
 * Adds nothing to BaseViewModel; it only gives the details fragment its view model type.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.details

import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ESimDetailsViewModel @Inject constructor() : BaseViewModel()
