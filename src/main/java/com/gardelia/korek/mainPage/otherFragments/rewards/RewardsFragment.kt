/*
 * Shows the rewards list and lets the user redeem a reward after confirming it. onViewCreated
 * attaches a RewardsAdapter that reports taps back through RewardsInteraction, then observes
 * getRewards and passes each answer to RewardsResponseHandler before redrawing. A tap leads
 * through handleRewardSelect to a confirmation dialog. Confirming there starts redeemReward and
 * opens the failure dialog only on a null result. Errors are shown only when the list already has
 * items; otherwise just the no-data layout appears.
 */
package com.gardelia.korek.mainPage.otherFragments.rewards

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.esim.ConfirmDialogListener
import app.esim.FailedDialogListener
import app.locale.setVisible
import app.locale.show
import app.rewards.RewardsAdapter
import app.rewards.RewardsInteraction
import app.rewards.RewardsResponseHandler
import app.prefs.PrefsMigration
import com.gardelia.korek.apis.models.RedeemRewardsReq
import app.util2.AppUtils
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.rewards.RewardItem
import com.gardelia.korek.apis.models.rewards.RewardsReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.FragmentRewardsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RewardsFragment : Hilt_RewardsFragment<RewardsViewModel>(0), RewardsInteraction {

    val binding by t_2(FragmentRewardsBinding::class.java, this)

    val mainViewModel by activityViewModels<MainViewModel>()
    internal val viewModel by viewModels<RewardsViewModel>()

    lateinit var _adapter: RewardsAdapter

    override fun getViewModel(): RewardsViewModel = viewModel

    override fun getContentView(): View = binding.root

    override fun onLoadingChanged(loading: Boolean) {
        // The loader is visible exactly while the view model reports loading.
        binding.loader.setVisible(loading)
    }

    override fun onStatusError(code: StatusCode) {
        // With nothing listed, only the no-data layout is shown and the status error is
        // suppressed.
        if (_adapter.items.isEmpty()) {
            binding.clNoData.show()
            return
        }
        showStatusError(code)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The fragment itself is the adapter's interaction, and the adapter is kept in
            // _adapter for onStatusError and the observer.
            adapter = RewardsAdapter(this@RewardsFragment).also {
                this@RewardsFragment._adapter = it
            }
            setHasFixedSize(true)
        }

        // The response handler fills the list; an empty answer keeps rewards already shown.
        viewModel.getRewards(RewardsReq())
            .observe(viewLifecycleOwner) { rewards ->
                RewardsResponseHandler(this, 0)(rewards)
                // Redrawn in full after the handler runs, whatever it changed.
                _adapter.notifyDataSetChanged()
            }
    }

    override fun handleRewardSelect(reward: RewardItem) {
        showRewardConfirmation(reward)
    }

    /**
     * Without a description, the message is built from the reward's title and its points as text.
     */
    fun showRewardConfirmation(reward: RewardItem){
        val dialog = AppUtils.createConfirmationDialog(
            title = reward.title,
            message = reward.description ?: getString(R.string.rewards_confirmation_message, reward.title, reward.points.toString()),
            imageUrl = reward.imageUrl,
            positiveButtonText = resources.getString(R.string.global_confirm),
            negativeButtonText = resources.getString(R.string.global_cancel),
            showCancelButton = true,
            isCancelable = true
        )
        dialog.setConfirmDialogInterface(ConfirmDialogListener {
            when(it){
                true -> {
                    // The request carries the allocation instance id, the logged-in number read
                    // from preferences, the reward id and its point value.
                    viewModel.redeemReward(RedeemRewardsReq(reward.rewardAllocationInstanceId, PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_logged_in_number", ""), reward.id, reward.pointValue))
                        .observe(viewLifecycleOwner) { result ->
                        if (result == null) {
                            // Only a null result is handled here. A non-null result gets no
                            // reaction in this fragment.
                            showFailedDialog()
                        }
                    }
                    // The dialog closes right after the request starts. The result is observed on
                    // the view's lifecycle, so it can still arrive after the dialog is gone.
                    dialog.dismiss()
                }
                false -> dialog.dismiss()
            }
        })
        dialog.show(childFragmentManager, null)
    }

    /**
     * A false answer from this dialog closes it and finishes the host activity. Any other answer
     * only closes it.
     */
    fun showFailedDialog() {
        val dialog = AppUtils.createFailedDialog(
            message = getString(R.string.dialog_purchase_failed_message),
            title = getString(R.string.bundle_failed)
        )
        dialog.setInteraction(FailedDialogListener {
            when (it) {
                false -> {
                    dialog.dismiss()
                    // The safe call skips finishing when the dialog has no activity.
                    dialog.activity?.finish()
                }
                else -> dialog.dismiss()
            }
        })
        dialog.show(childFragmentManager, null)
    }
}
