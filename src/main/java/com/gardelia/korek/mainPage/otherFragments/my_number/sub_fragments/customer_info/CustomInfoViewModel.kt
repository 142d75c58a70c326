package com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.customer_info

import com.gardelia.korek.base.BaseViewModel
import customerinfo.CustomerServiceInfo

class CustomInfoViewModel : BaseViewModel() {
    var customerInfoData: CustomerServiceInfo? = null
}
