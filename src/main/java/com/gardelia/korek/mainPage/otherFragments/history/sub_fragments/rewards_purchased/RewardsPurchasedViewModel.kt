/*
 * Loads purchased-reward history for the rewards fragment, first from a prefs cache and then from
 * the network, and publishes both into rewardsData.
 */
package com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.rewards_purchased

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.data
import com.gardelia.korek.apis.models.history.rewards.HistoryRewardsRsp
import com.gardelia.korek.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper
import app.network.ApiRepository as MainRepository

@HiltViewModel
class RewardsPurchasedViewModel @Inject constructor(
    private val mainRepository: MainRepository
) : BaseViewModel() {


    val rewardsData = MutableLiveData<ApiDataModel<*, HistoryRewardsRsp>>()


    /**
     * Fetches once on creation, with the loader shown.
     */
    init {
        fetchRewards(true)
    }

    /**
     * A cached response, if present, is set at once with flag true, and the network result is
     * posted later with flag false, so observers can see two values per call.
     */
    fun fetchRewards(isLoading: Boolean) {
        // Show the cached response before the network call
        PrefsHelper.get<HistoryRewardsRsp>(tag + "historyRewards")?.let { cached ->
            rewardsData.value = ApiDataModel("", cached, true)
        }

        // Cancels any fetch still running under the same key, so only the latest request posts its
        // result.
        jobs["historyRewards"]?.cancel(null)
        if (isLoading) {
            loadingState.postValue(true)
        }
        jobs["historyRewards"] = viewModelScope.launch {
            rewardsData.postValue(ApiDataModel("", mainRepository.getHistoryRewards().data, false))
            if (isLoading) {
                loadingState.postValue(false)
            }
        }
    }

}
