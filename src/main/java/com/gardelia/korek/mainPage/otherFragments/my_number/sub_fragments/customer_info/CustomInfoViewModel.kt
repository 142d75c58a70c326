package com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.customer_info

import com.gardelia.korek.apis.models.loadNumberSection.Governorate
import com.gardelia.korek.apis.models.loadNumberSection.Location
import com.gardelia.korek.base.BaseViewModel
import customerinfo.CustomerServiceInfo
import ui.dropdown.LocationPickData

class CustomInfoViewModel : BaseViewModel() {
    var customerInfoData: CustomerServiceInfo? = null

    /** The governorate and area chosen in the two dropdowns. */
    class Selection(var governorate: Governorate? = null, var location: Location? = null)

    val selection = Selection()

    /** A new governorate clears the area, which belongs to the old one. */
    fun chooseGovernorate(data: LocationPickData) {
        selection.governorate = data as Governorate
        selection.location = null
    }

    fun chooseLocation(data: LocationPickData) {
        selection.location = data as Location
    }
}
