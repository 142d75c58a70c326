/*
 * Lists the user's bill history and opens the details screen for a tapped bill. The list comes
 * from BillHistoryViewModel.billHistory, observed for the view's lifetime, and each update is
 * copied both into bills and into the adapter. onStatusError also checks bills, so the empty-state
 * view appears only when an error arrives before any list has been received, or after an empty
 * list.
 */
package com.gardelia.korek.mainPage.otherFragments.bill.history

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import billhistory.BillHistoryAdapter
import com.google.gson.Gson
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.billHistory.Data
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentBillHistoryBinding
import dagger.hilt.android.AndroidEntryPoint
import app.locale.show

@AndroidEntryPoint
class BillHistoryFragment : Hilt_BillHistoryFragment<BillHistoryViewModel>(0) {

    private val mainViewModel by activityViewModels<MainViewModel>()

    var bills: List<Data> = listOf()

    internal val viewModel by viewModels<BillHistoryViewModel>()

    override fun getViewModel() = viewModel

    lateinit var myAdapter: BillHistoryAdapter

    val binding by t_2(FragmentBillHistoryBinding::class.java, this)

    override fun onStatusError(code: StatusCode) {
        // An error after a non-empty list keeps that list on screen and leaves the empty-state
        // view hidden; the status error is shown in both cases.
        if (bills.isEmpty()) {
            binding.clNoData.show()
        }
        showStatusError(code)
    }

    override fun getContentView(): View = binding.root

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init adapter
        myAdapter = BillHistoryAdapter {
            // The tapped item is serialised to JSON under ARG_BILL_PAID, which
            // BillDetailsFragment.onCreate parses back into a Data.
            findNavController().navigate(
                R.id.billDetailsFragment,
                bundleOf(BillDetailsFragment.ARG_BILL_PAID to Gson().toJson(it))
            )
        }

        binding.historyList.adapter = myAdapter

        viewModel.billHistory.observe(viewLifecycleOwner) { listData ->
            bills = listData
            myAdapter.list = listData
        }
    }
}
