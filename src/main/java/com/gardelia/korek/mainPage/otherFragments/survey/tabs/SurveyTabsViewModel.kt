/*
 * Holds no state or logic; it only serves as StoresTabFragment's view model.
 */
package com.gardelia.korek.mainPage.otherFragments.survey.tabs

import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SurveyTabsViewModel @Inject constructor() : BaseViewModel() {
}
