/*
 * Shows the call history in a list. The fragment builds one ContactAdapter in onCreate and
 * attaches it to historyList each time the view is created. It then observes the call-history
 * table through the view model's repository. Each emission is passed through
 * CaseDispatchFunction(11), and the result is handed to CallbackDispatcher(12, this).
 */
package com.gardelia.korek.mainPage.otherFragments.profile.controls.allHistory

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.FragmentAllHistoryBinding
import dagger.hilt.android.AndroidEntryPoint
import app.fetch.ContactAdapter

@AndroidEntryPoint
class AllHistoryFragment : Hilt_AllHistoryFragment<AllHistoryViewModel>(0) {

    private val binding by t_2(FragmentAllHistoryBinding::class.java, this)
    private val mainViewModel: MainViewModel by activityViewModels()
    internal val viewModel: AllHistoryViewModel by viewModels()

    override fun getViewModel(): AllHistoryViewModel = viewModel
    override fun getContentView(): View = binding.root
    override fun onStatusError(error: StatusCode) {
        showStatusError(error)
    }

    lateinit var mAdapter: ContactAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built here rather than in onViewCreated, so it outlives view recreation
        // while the fragment itself survives. Its click callback does nothing.
        mAdapter = ContactAdapter { _, _ -> }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.historyList.adapter = mAdapter
        // The LiveData map runs on the main thread. Observing with viewLifecycleOwner keeps a
        // recreated view from stacking a second observer.
        viewModel.mainRepository.callHistoryDao.liveData().map {
            blockednumbers.CaseDispatchFunction(11)(it)
        }.observe(viewLifecycleOwner) {
            app.handlers.CallbackDispatcher(12, this)(it)
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }
}
