/*
 * Supplies recharge history by posting the list saved under "getAllPrePaidRechargeHistory" at
 * once, then fetching a fresh list from the repository.
 */
package com.gardelia.korek.mainPage.otherFragments.rechargeHistory

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.billHistory.BillHistoryRequest
import com.gardelia.korek.apis.models.prepaidHistory.PrepaidRechargeHistoryModel
import com.gardelia.korek.base.BaseViewModel
import javax.inject.Inject

class RechargeHistoryViewModel @Inject constructor(
    mainRepository: ApiRepository
) : BaseViewModel() {

    val rechargeHistory = MutableLiveData<List<PrepaidRechargeHistoryModel>?>()

    init {
        // The request is built once, before the launch, and captured by the block that
        // launchAfreshOrRunning runs.
        val body = BillHistoryRequest(0)
        rechargeHistory.value = getList("getAllPrePaidRechargeHistory", PrepaidRechargeHistoryModel::class.java)
        launchAfreshOrRunning("getAllPrePaidRechargeHistory") {
            val history = mainRepository.getAllPrepaidRechargeHistoryRepo(body)
            // Any non-null answer is saved, even an empty list. A null answer keeps the previous
            // saved copy but is still posted.
            if (history != null) {
                saveList(history, "getAllPrePaidRechargeHistory")
            }
            rechargeHistory.postValue(history)
        }
    }

}
