/*
 * Shows the user's past feedback in a list with pull-to-refresh. historyLiveData can emit a cached
 * list and then the network one, and each emission's list is handed to the adapter. A refresh
 * reloads without the loader. Both onLoadingChanged and onStatusError stop the refresh spinner,
 * except that an error while the list is empty shows the no-data view instead.
 */
package com.gardelia.korek.mainPage.otherFragments.feedback.history

import android.os.Bundle
import android.view.View
import androidx.biometric.ViewBindingDelegate
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.locale.hide
import app.locale.setVisible
import app.locale.show
import app.feedback.ui.FeedbackAdapter
import feedbackhistory.FeedbackHistoryListener

@AndroidEntryPoint
class FeedbackHistoryFragment :
    Hilt_FeedbackHistoryFragment<FeedbackHistoryViewModel>(0),
    FeedbackHistoryListener {

    /**
     * Created in onViewCreated. onStatusError reads its items, so it must be set before an error
     * arrives.
     */
    lateinit var _adapter: FeedbackAdapter
    val binding by ViewBindingDelegate(FragmentSimpleRecyclerBinding::class.java, this)
    val mainViewModel: MainViewModel by activityViewModels()

    internal val viewModel: FeedbackHistoryViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun getContentView(): View {
        return binding.root
    }


    override fun onStatusError(code: StatusCode) {
        // An empty adapter means there is nothing to show, so the no-data view appears and the
        // spinner is left as it is.
        if (_adapter.items.isEmpty()) {
            binding.clNoData.show()
            return
        }
        binding.refreshLayout.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            _adapter = FeedbackAdapter(this@FeedbackHistoryFragment)
            adapter = _adapter
            // Replaces the manager set above, so this vertical, non-reversed one is what the list
            // keeps.
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
        }

        // This layout's view-all link and title are hidden on this screen.
        binding.viewAll.hide()
        binding.title.hide()

        viewModel.historyLiveData.observe(viewLifecycleOwner) { result ->
            result?.response?.list?.let { feedbackHistory ->
                _adapter.addItems(feedbackHistory)
            }
        }
        // Passing false skips the loader overlay, because the pull-to-refresh spinner already
        // shows.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadFeedbackHistory(false) }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
        // Called for every loading change, so the spinner also stops when the initial load
        // finishes.
        binding.refreshLayout.isRefreshing = false
    }
}
