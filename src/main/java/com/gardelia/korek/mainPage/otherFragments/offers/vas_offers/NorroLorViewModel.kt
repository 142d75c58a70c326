package com.gardelia.korek.mainPage.otherFragments.offers.vas_offers

import app.network.ApiRepository
import com.gardelia.korek.base.BaseViewModel

/**
 * Only holds the repository; the screen keeps no state of its own here.
 */
class NorroLorViewModel(
    val repository: ApiRepository,
) : BaseViewModel()
