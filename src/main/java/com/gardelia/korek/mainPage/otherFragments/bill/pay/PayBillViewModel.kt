/*
 * A Hilt view model with no logic of its own; it exposes the injected ApiRepository as a public
 * property.
 */
package com.gardelia.korek.mainPage.otherFragments.bill.pay

import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network.ApiRepository

@HiltViewModel
class PayBillViewModel @Inject constructor(
    val mainRepository: ApiRepository
) : BaseViewModel() {

}
