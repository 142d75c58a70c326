package com.gardelia.korek.mainPage.otherFragments.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.rewards.RedeemRewardsCoroutine
import app.rewards.RewardsFetcher
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.RedeemRewardsReq
import com.gardelia.korek.apis.models.rewards.RewardsReq
import com.gardelia.korek.apis.models.rewards.RewardsRsp
import app.network.ApiRepository
import com.gardelia.korek.apis.models.rewards.RewardItem
import com.gardelia.korek.base.BaseViewModel
import javax.inject.Inject

/**
 * The rewards page and the redeem request, each run through the repository as a LiveData.
 */
class RewardsViewModel @Inject constructor(
    val mainRepository: ApiRepository
) : BaseViewModel() {

    private val rewards = MutableLiveData<List<RewardItem>>()

    /** The rewards page: a cached copy first, then the server's answer; failures go to eventLiveData. */
    fun getRewards(req: RewardsReq): LiveData<ApiDataModel<*, RewardsRsp>> {
        loadingState.value = true
        return liveData { with(RewardsFetcher("getRewards", req, this@RewardsViewModel, mainRepository)) { fetch() } }
    }

    /** Redeems one reward; the answer is emitted on success, a failure goes to eventLiveData. */
    fun redeemReward(req: RedeemRewardsReq): LiveData<ApiDataModel<*, *>> {
        statusLiveData.value = true
        return liveData { RedeemRewardsCoroutine(null, req, this@RewardsViewModel, mainRepository)(this) }
    }
}
