/*
 * Gives AddValidityFragment its offers by posting the list saved under "getValidityList" first and
 * then whatever the repository returns.
 */
package com.gardelia.korek.mainPage.otherFragments.purchase.validity

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.validity.AddValidityOffer
import com.gardelia.korek.base.BaseViewModel
import javax.inject.Inject

class AddValidityViewModel @Inject constructor(
    val mainRepository: ApiRepository
) : BaseViewModel() {

    val validityList = MutableLiveData<List<AddValidityOffer>?>()

    init {
        validityList.value = getList("getValidityList", AddValidityOffer::class.java)
        launchAfreshOrRunning("getValidityList") {
            val offers = mainRepository.getValidityListRepo()
            // A null or empty reply is still posted but does not overwrite the saved copy.
            if (!offers.isNullOrEmpty()) {
                saveList(offers, "getValidityList")
            }
            validityList.postValue(offers)
        }
    }

}
