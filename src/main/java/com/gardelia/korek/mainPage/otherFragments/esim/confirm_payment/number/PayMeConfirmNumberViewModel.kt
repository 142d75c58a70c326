/*
 * Gives the number screen a BaseViewModel that carries the injected ApiRepository as a public
 * property.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.number

import androidx.hilt.lifecycle.ViewModelInject
import com.gardelia.korek.base.BaseViewModel
import app.network.ApiRepository

class PayMeConfirmNumberViewModel
@ViewModelInject
constructor(
    val repository: ApiRepository,
) : BaseViewModel()
