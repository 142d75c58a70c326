/*
 * A Hilt-injected view model with no members of its own; all its behaviour comes from
 * BaseViewModel.
 */
package com.gardelia.korek.mainPage.fragments.entertainment

import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EntertainmentViewModel @Inject constructor() : BaseViewModel()
