package app.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.liveData
import app.blue.page.RedeemRewardsCoroutine
import app.listeners.DialogCallback
import app.prefs.PrefsMigration
import app.validity.addValidityRequest
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.RedeemRewardsReq
import com.gardelia.korek.apis.models.rewards.RewardItem
import com.gardelia.korek.apis.models.validity.AddValidityOffer
import com.gardelia.korek.apis.models.validity.AddValidityReq
import com.gardelia.korek.dialogs.ConfirmationDialog
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import com.gardelia.korek.mainPage.otherFragments.purchase.validity.AddValidityFragment

/**
 * Buttons of a confirmation dialog about one item of a page. Kind 2: an add-validity offer of
 * AddValidityFragment, confirming adds it to the line. Kind 6: a reward of the Blue page,
 * confirming redeems it for the logged-in number. Either button closes the dialog first.
 */
class ConfirmDialogListener(
    private val dialog: ConfirmationDialog,
    private val fragment: Fragment,
    private val item: Any?,
    private val kind: Int,
) : DialogCallback {
    override fun onConfirm() {
        dialog.dismiss()
        when (kind) {
            2 -> with(fragment as AddValidityFragment) {
                val offer = item as AddValidityOffer
                val req = AddValidityReq(offer.id, offer.offerName)
                viewModel.statusLiveData.value = true
                liveData<Any> { viewModel.addValidityRequest(null, req, viewModel, viewModel.mainRepository, this, false, true) }
                    .observe(viewLifecycleOwner) {
                        showSuccessDialogWithDefaults(getString(R.string.validity_added_successfully_desc),
                            getString(R.string.validity_added_successfully), null)
                        // the balance changed: the main page loads again, as the page's own AddValidityObserver asks
                        mainViewModel.showLoading.postValue(true)
                    }
            }
            6 -> with(fragment as BlueFragment) {
                val reward = item as RewardItem
                val number = PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_logged_in_number", "")
                val req = RedeemRewardsReq(reward.rewardAllocationInstanceId, number, reward.id, reward.pointValue)
                showProgress(true)
                liveData<ApiDataModel<*, Any>> { RedeemRewardsCoroutine(null, req, viewModel, viewModel.mainRepository)(this) }
                    .observe(viewLifecycleOwner) {
                        showProgress(false)
                        showSuccessDialogWithDefaults(reward.title, getString(R.string.redeem_success_title), null)
                        // The points balance changed: the page loads afresh.
                        viewModel.getInitializationData(true)
                    }
            }
        }
    }

    override fun onCancel() = dialog.dismiss()
}
