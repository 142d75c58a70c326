/*
 * Lists purchased-reward history in a vertical RecyclerView, fed by the view model's rewardsData
 * LiveData through a CallbackDispatcher built around this fragment. Pull-to-refresh fetches again
 * without the full-screen loader. The base class's loading and status callbacks switch the loader,
 * the refresh spinner and the empty state.
 */
package com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.rewards_purchased

import app.handlers.CallbackDispatcher
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.locale.hide
import app.locale.setVisible
import app.locale.show
import com.gardelia.korek.utils.viewBinding
import history.rewards.HistoryAdapter
import rewardshistory.RewardsInteraction

@AndroidEntryPoint
class RewardsPurchasedFragment :
    Hilt_RewardsPurchasedFragment<RewardsPurchasedViewModel>(0), RewardsInteraction {

    private val mainViewModel: MainViewModel by activityViewModels()
    val binding: FragmentSimpleRecyclerBinding by viewBinding()
    internal val viewModel: RewardsPurchasedViewModel by viewModels()
    override fun getViewModel() = viewModel
    override fun getContentView(): View = binding.root

    /**
     * Assigned in onViewCreated, and onStatusError reads its items, so it must be set before any
     * error arrives.
     */
    lateinit var _adapter: HistoryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            _adapter = HistoryAdapter(this@RewardsPurchasedFragment)
            adapter = _adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
        }


        binding.viewAll.hide()
        binding.title.show()
        binding.title.text = getString(R.string.history_title_1)
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // and added again on the next onViewCreated.
        viewModel.rewardsData.observe(
            viewLifecycleOwner,
            Observer { CallbackDispatcher(10, this).invoke(it) })


        // Passing false skips loadingState, so only the swipe spinner shows during a manual
        // refresh.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.fetchRewards(false)
        }
    }


    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
        // The swipe spinner is cleared on every loading change, whatever isLoading is.
        binding.refreshLayout.isRefreshing = false
    }


    override fun onStatusError(code: StatusCode) {

        // With no rows yet, an error shows the no-data view; otherwise the rows stay and
        // showStatusError handles the code.
        if (_adapter.items.isEmpty()) {
            binding.clNoData.show()
        } else {
            showStatusError(code)
        }
    }

}
