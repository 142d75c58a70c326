package com.gardelia.korek.mainPage.otherFragments.esim.customer_info

import com.gardelia.korek.base.BaseViewModel

/**
 * Holds no state of its own; the customer info screen keeps its entries in its views.
 */
class ESimCustomerInfoViewModel : BaseViewModel()
