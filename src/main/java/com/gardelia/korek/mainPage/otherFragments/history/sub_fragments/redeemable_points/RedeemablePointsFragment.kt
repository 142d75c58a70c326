/*
 * Lists the user's redeemable points history and lets the user pull to refresh it. The view
 * model's pointsData may carry cached points first and then the fetched ones; each value goes to a
 * CallbackDispatcher built with this fragment. A refresh asks the view model to reload without
 * raising the loader. Errors show a no-data panel while the adapter is empty and the usual status
 * error otherwise.
 */
package com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.redeemable_points

import androidx.lifecycle.Observer
import app.handlers.CallbackDispatcher
import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.history.HistoryInteraction
import app.history.HistoryRewardAdapter
import app.locale.hide
import app.locale.setVisible
import app.locale.show
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RedeemablePointsFragment : Hilt_RedeemablePointsFragment<RedeemablePointsViewModel>(0),
    HistoryInteraction {
    val binding by t_2(FragmentSimpleRecyclerBinding::class.java, this)

    internal val viewModel: RedeemablePointsViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun getContentView(): View = binding.root
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated and read by onStatusError, which relies on the view having been
     * created first.
     */
    lateinit var _adapter: HistoryRewardAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)

            adapter =
                HistoryRewardAdapter(this@RedeemablePointsFragment)
                    .also { this@RedeemablePointsFragment._adapter = it }

            // This second layout manager replaces the one set above, so the list is vertical and
            // not reversed.
            this.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            binding.recyclerView.setHasFixedSize(true)

        }
        binding.viewAll.hide()
        binding.title.show()
        binding.title.setText(getString(R.string.redeemable_points))

        viewModel.pointsData.observe(viewLifecycleOwner, Observer { CallbackDispatcher(5, this).invoke(it) })

        binding.refreshLayout.setOnRefreshListener {
            // Passing false keeps the full-screen loader hidden; onLoadingChanged stops the swipe
            // spinner.
            viewModel.loadHistoryPoints(false)
        }
    }

    override fun onStatusError(code: StatusCode) {
        // With nothing listed, the no-data panel stands in for the error message. Once items
        // exist, they stay on screen and the error is reported instead.
        if (_adapter.items.isEmpty()) {
            binding.clNoData.show()
        } else {
            showStatusError(code)
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        binding.loader.setVisible(loading)
        // Every loading change, on or off, ends the pull-to-refresh spinner.
        binding.refreshLayout.isRefreshing = false
    }
}
