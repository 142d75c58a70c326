package com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.MultiDispatchCallback
import app.locale.setVisible
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The subscriber's active value-added services (second tab of the entertainment screen); a pull
 * reloads them.
 */
@AndroidEntryPoint
class ActiveNorroLorFragment : Hilt_ActiveNorroLorFragment<ActiveVASOfferViewModel>(0) {
    private val binding by t_2(FragmentSimpleRecyclerBinding::class.java, this)
    internal val viewModel: ActiveVASOfferViewModel by viewModels()

    override fun getViewModel() = viewModel
    override fun getContentView(): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewAll.setVisible(false)
        binding.title.text = getString(R.string.active_offers)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.refreshLayout.setOnRefreshListener(MultiDispatchCallback(7, this))
        viewModel.offersLiveData.observe(viewLifecycleOwner) { model ->
            showLoading(false)
            binding.clNoData.setVisible(model?.response?.list.isNullOrEmpty())
        }
    }

    override fun onStatusError(it: StatusCode) {
        showLoading(false)
        showStatusError(it)
    }

    override fun onLoadingChanged(isLoading: Boolean) = showLoading(isLoading)

    fun showLoading(show: Boolean) {
        binding.refreshLayout.isRefreshing = false
        binding.loader.setVisible(show)
    }
}
