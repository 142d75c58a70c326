package com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card

import app.network.ApiRepository
import com.gardelia.korek.base.BaseViewModel

/**
 * Only holds the repository; the screen builds and starts the scratch-card payment itself.
 */
class ConfirmPaymentScratchCardViewModel(
    val repository: ApiRepository,
) : BaseViewModel()
