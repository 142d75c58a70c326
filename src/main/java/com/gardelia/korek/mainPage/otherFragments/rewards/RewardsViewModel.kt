package com.gardelia.korek.mainPage.otherFragments.rewards

import androidx.lifecycle.MutableLiveData
import app.network.ApiRepository
import com.gardelia.korek.apis.models.rewards.RewardItem
import com.gardelia.korek.base.BaseViewModel
import javax.inject.Inject

/**
 * mainRepository is public so the fragment can pass repository calls to launchAfreshOrRunning.
 */
class RewardsViewModel @Inject constructor(
    val mainRepository: ApiRepository
) : BaseViewModel() {

    private val rewards = MutableLiveData<List<RewardItem>>()


}
