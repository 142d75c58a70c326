/*
 * An empty Hilt view model that serves as BillDetailsFragment's BaseViewModel type argument.
 */
package com.gardelia.korek.mainPage.otherFragments.bill.history

import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BillDetailsViewModel @Inject constructor() : BaseViewModel() {

}
