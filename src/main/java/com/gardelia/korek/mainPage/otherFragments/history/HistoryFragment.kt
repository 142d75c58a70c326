/*
 * Shows two history pages, purchased rewards and then redeemable points, in a pager that only code
 * can move. Swiping is turned off, so the page changes only through the two radios or through the
 * selectedTabIndex of the view model shared with the activity. This screen observes that index and
 * applies it without animation.
 */
package com.gardelia.korek.mainPage.otherFragments.history

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.ui.FragmentTabAdapter
import app.locale.setClickListenerSafe
import app.viewpager.TabSelectListener
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentHistoryBinding
import com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.redeemable_points.RedeemablePointsFragment
import com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.rewards_purchased.RewardsPurchasedFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment<HistoryViewModel>(0) {
    val binding by t_2(FragmentHistoryBinding::class.java, this)
    val mainViewModel: MainViewModel by activityViewModels()
    internal val viewModel: HistoryViewModel by viewModels()
    override fun getViewModel() = viewModel

    override fun getContentView(): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


            binding.pager.apply {
                // Page order matters: index 0 is the rewards list and index 1 the points list. The
                // radio indices below and the values of selectedTabIndex use the same order.
                val tabAdapter = FragmentTabAdapter(this@HistoryFragment).apply {
                    addFragment(RewardsPurchasedFragment())
                    addFragment(RedeemablePointsFragment())
                }
                adapter = tabAdapter
            }
            binding
                .run {
                    // The first radio selects page 0 and the second selects page 1.
                    firstRadio.setClickListenerSafe( TabSelectListener(binding.pager, 0))
                    secondRadio.setClickListenerSafe(TabSelectListener(binding.pager, 1))
                }

        // With user input off, swipes cannot move the pager, so the page shown stays in step with
        // the radios and the shared tab index.
        binding.pager.isUserInputEnabled = false


        // Each emitted index jumps the pager straight to that page. The index held when the view
        // is recreated is applied again as soon as observing starts.
        mainViewModel.selectedTabIndex.observe(viewLifecycleOwner) {
            binding.pager.setCurrentItem(it, false)
        }

    }

}
