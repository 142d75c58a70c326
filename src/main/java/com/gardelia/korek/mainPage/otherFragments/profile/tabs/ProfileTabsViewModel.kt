/*
 * Gives the profile tabs screen a Hilt-injected view model whose only members come from
 * BaseViewModel.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.tabs

import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileTabsViewModel @Inject constructor() : BaseViewModel() {
}
