/*
 * Shows the prepaid recharge history from RechargeHistoryViewModel in a list, with a no-data
 * layout for an empty result. The adapter is created and attached first. The observer then swaps
 * in each non-empty list and keeps a copy in rechargeHistory. onStatusError uses that copy to
 * decide whether the no-data layout should appear alongside the error.
 */
package com.gardelia.korek.mainPage.otherFragments.rechargeHistory

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.locale.show
import app.ui.response.PrepaidHistoryAdapter
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.prepaidHistory.PrepaidRechargeHistoryModel
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.FragmentRechargeHistoryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RechargeHistoryFragment : Hilt_RechargeHistoryFragment<RechargeHistoryViewModel>(0) {

    val binding by t_2(FragmentRechargeHistoryBinding::class.java, this)

    val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Last non-empty history received; read by onStatusError and used to seed a newly built
     * adapter.
     */
    var rechargeHistory: List<PrepaidRechargeHistoryModel> = emptyList()
    internal val viewModel by viewModels<RechargeHistoryViewModel>()

    lateinit var myAdapter: PrepaidHistoryAdapter

    override fun getViewModel(): RechargeHistoryViewModel = viewModel

    override fun getContentView(): View = binding.root

    override fun onStatusError(code: StatusCode) {
        if(rechargeHistory.isEmpty()){
            binding.clNoData.show()
        }
        showStatusError(code)
    }

    override fun onLoadingChanged(loading: Boolean) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myAdapter = PrepaidHistoryAdapter()
        // Seeds the adapter with the current copy, which is the empty list on a new fragment
        // instance.
        myAdapter.items = rechargeHistory
        binding.historyRecyclerView.adapter = myAdapter

        viewModel.rechargeHistory.observe(viewLifecycleOwner) {
            // A null or empty list only reveals the no-data layout. The adapter keeps whatever it
            // already shows.
            if(it.isNullOrEmpty()){
                binding.clNoData.show()
            }else{
                binding.clNoData.visibility = View.GONE
                rechargeHistory = it
                // Replacing the whole list requires a full redraw.
                myAdapter.items = it
                myAdapter.notifyDataSetChanged()
            }
        }
    }

}
