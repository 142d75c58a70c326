/*
 * Handles an API result for RewardsFragment. Reward type 0 turns the rewards response into one
 * category row per category and swaps those rows into the fragment's adapter. Any other type asks
 * for a retry and shows an error dialog without reading the result.
 */
package app.rewards

import app.locale.hide
import app.locale.show
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.rewards.RewardsRsp
import com.gardelia.korek.mainPage.otherFragments.rewards.RewardsFragment

class RewardsResponseHandler(
    private val fragment: RewardsFragment,
    private val rewardType: Int,
) : (ApiDataModel<*, *>) -> Unit {
    override fun invoke(apiDataModel: ApiDataModel<*, *>) {
        when (rewardType) {
            0 -> fragment.run {
                // The response must be null or a RewardsRsp, otherwise this cast throws; null
                // leaves responseData empty.
                val response = apiDataModel.response as RewardsRsp?
                val responseData = ArrayList<ResponseData>()
                response?.allRewards?.forEach {
                    // Each reward is updated with the response's available points; a category
                    // whose list is null gets null children.
                    val children = it.list?.map { reward ->
                        reward.update((apiDataModel.response as RewardsRsp?)?.availablePoints)
                    }?.let { mapped -> mapped.toMutableList() }
                    // Code 1 makes RewardsAdapter build a list holder for this category.
                    responseData.add(ResponseData(1, it.categoryName, children))
                }
                // A filled list is left as it is when the new response is empty
                if (!_adapter.items.isNotEmpty() || responseData.isNotEmpty()) {
                    // Example: an empty adapter and no categories shows the no-data view; an empty
                    // adapter with two categories, or three rows followed by two categories, ends
                    // with exactly those two rows.
                    if (_adapter.items.isEmpty() && responseData.isEmpty()) {
                        binding.clNoData.show()
                    } else {
                        binding.clNoData.hide()
                        _adapter.items.clear()
                        _adapter.items.addAll(responseData)
                        _adapter.notifyDataSetChanged()
                    }
                }
            }

            else               -> fragment.run {
                mainViewModel.showRetryDialog()
                // last argument is a drawable resource id
                showSuccessDialogWithDefaults(getString(R.string.error_in_getting_data), getString(R.string.retry), 2131231446)
            }
        }
    }
}
